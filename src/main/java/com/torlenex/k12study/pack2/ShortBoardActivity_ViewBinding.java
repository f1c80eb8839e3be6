/*
 * Connects ShortBoardActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view in the window's decor view, stores it in the activity, and gives
 * the four clickable views debounced listeners that forward to onViewClicked. unbind clears the
 * activity's fields and detaches those listeners, and it may run only once.
 */
package com.torlenex.k12study.pack2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.MRecyclerView;

/**
 * Keeps the target and the clickable views so unbind can detach exactly the listeners it attached.
 */
public class ShortBoardActivity_ViewBinding implements Unbinder {
    private ShortBoardActivity target;

    private View startDateClickView;
    private View endDateClickView;
    private View tvTypeClickView;
    private View layoutTypeClickView;

    @UiThread
    public ShortBoardActivity_ViewBinding(ShortBoardActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShortBoardActivity_ViewBinding(ShortBoardActivity target, View source) {
        this.target = target;
        // findRequiredView fails, quoting the given description, when the id is not found in the
        // layout.
        target.vStatusBar = Utils.findRequiredView(source, R.id.v_statusBar, "field 'vStatusBar'");
        View view;
        view = Utils.findRequiredView(source, R.id.startDate, "field 'startDate' and method 'onViewClicked'");
        target.startDate = Utils.castView(view, R.id.startDate, "field 'startDate'", TextView.class);
        startDateClickView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.endDate, "field 'endDate' and method 'onViewClicked'");
        target.endDate = Utils.castView(view, R.id.endDate, "field 'endDate'", TextView.class);
        endDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvTuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rvTuijian'", MRecyclerView.class);
        target.rvColund = Utils.findRequiredViewAsType(source, R.id.rv_colund, "field 'rvColund'", MRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
        tvTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // layoutType has no field in the activity; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.layoutType, "method 'onViewClicked'");
        layoutTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortBoardActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vStatusBar = null;
        target.startDate = null;
        target.endDate = null;
        target.rvTuijian = null;
        target.rvColund = null;
        target.tvType = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        startDateClickView.setOnClickListener(null);
        startDateClickView = null;
        endDateClickView.setOnClickListener(null);
        endDateClickView = null;
        tvTypeClickView.setOnClickListener(null);
        tvTypeClickView = null;
        layoutTypeClickView.setOnClickListener(null);
        layoutTypeClickView = null;
    }
}
