/*
 * Connects ActErrorBook's annotated fields to the views in its layout and sends clicks on back,
 * timeEnd, timeStart, tvType and iv1 to onViewClicked. Each view is looked up by id from the
 * source view and cast to its field's type, and a missing view throws at bind time. The views
 * given a listener are also kept in fields here so unbind can detach them. unbind then clears all
 * ten target fields and the five listeners, and a second call throws.
 */
package com.torlenex.k12study.home.errorBook;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActErrorBook_ViewBinding implements Unbinder {
    private ActErrorBook target;

    private View view7f09006f;
    private View view7f090488;
    private View view7f090489;
    private View view7f0904f0;
    private View view7f0901fb;

    public ActErrorBook_ViewBinding(ActErrorBook target) {
        // Uses the activity's decor view as the search root, so the activity's layout must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ActErrorBook_ViewBinding(final ActErrorBook target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method and appears in the error if the
        // view is missing.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        view7f09006f = view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
        // handled, so a fast double tap on back calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.timeEnd, "field 'mTimeEnd' and method 'onViewClicked'");
        target.mTimeEnd = Utils.castView(view, R.id.timeEnd, "field 'mTimeEnd'", TextView.class);
        view7f090488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.timeStart, "field 'mTimeStart' and method 'onViewClicked'");
        target.mTimeStart = Utils.castView(view, R.id.timeStart, "field 'mTimeStart'", TextView.class);
        view7f090489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvType and iv1 are both clickable and reach the same onViewClicked case, which opens the
        // source popup.
        view = Utils.findRequiredView(source, R.id.tvType, "field 'mTvType' and method 'onViewClicked'");
        target.mTvType = Utils.castView(view, R.id.tvType, "field 'mTvType'", TextView.class);
        view7f0904f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list, container, tab strip and refresh layout are bound without listeners;
        // ActErrorBook attaches its own adapter, tab and refresh listeners to them in initMain.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
        target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
        view7f0901fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // layout is the anchor the source popup drops down from, so it must exist in the layout
        // like the other required views.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_titles, "field 'tabLayout'", TabLayout.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ActErrorBook target = this.target;
        // Guards against double unbinding, since target is set to null right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity's views be released once the activity itself is
        // gone.
        target.mBack = null;
        target.mEdit = null;
        target.mTimeEnd = null;
        target.mTimeStart = null;
        target.mTvType = null;
        target.mRecyclerView = null;
        target.iv1 = null;
        target.layout = null;
        target.tabLayout = null;
        target.smartRefresh = null;

        // Each saved view loses its listener, which held the activity, before the saved reference
        // is dropped.
        view7f09006f.setOnClickListener(null);
        view7f09006f = null;
        view7f090488.setOnClickListener(null);
        view7f090488 = null;
        view7f090489.setOnClickListener(null);
        view7f090489 = null;
        view7f0904f0.setOnClickListener(null);
        view7f0904f0 = null;
        view7f0901fb.setOnClickListener(null);
        view7f0901fb = null;
    }
}
