/*
 * Connects ActErrorBookAll's annotated fields to the views in its layout and sends clicks on back,
 * timeEnd, timeStart and btnReview to onViewClicked. The constructor looks up each view by id,
 * fails if one is missing, casts it to the field's type and, for the clickable ones, keeps the
 * view in a field so unbind can detach its listener. unbind clears the target's fields and those
 * listeners and may run only once.
 */
package com.torlenex.k12study.home.errorBook;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActErrorBookAll_ViewBinding implements Unbinder {
    private ActErrorBookAll target;

    private View view7f09006f;
    private View view7f090488;
    private View view7f090489;
    private View view7f0900a5;

    public ActErrorBookAll_ViewBinding(ActErrorBookAll target) {
        // Searches the activity's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ActErrorBookAll_ViewBinding(final ActErrorBookAll target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        view7f09006f = view;
        // DebouncingOnClickListener drops taps that follow too quickly after one already being
        // handled, so rapid double taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mEdit and mTvType get no listener, so they need no saved view for unbind.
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
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnReview, "field 'mBtnReview' and method 'onViewClicked'");
        target.mBtnReview = Utils.castView(view, R.id.btnReview, "field 'mBtnReview'", Button.class);
        view7f0900a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActErrorBookAll target = this.target;
        // A second unbind throws rather than clearing already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mEdit = null;
        target.mTimeEnd = null;
        target.mTimeStart = null;
        target.mTvType = null;
        target.mBtnReview = null;

        // Removing the listeners drops their references to the activity held by the views.
        view7f09006f.setOnClickListener(null);
        view7f09006f = null;
        view7f090488.setOnClickListener(null);
        view7f090488 = null;
        view7f090489.setOnClickListener(null);
        view7f090489 = null;
        view7f0900a5.setOnClickListener(null);
        view7f0900a5 = null;
    }
}
