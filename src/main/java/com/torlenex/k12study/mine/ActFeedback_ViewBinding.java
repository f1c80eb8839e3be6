/*
 * Attaches click handling to the seven category rows of ActFeedback, each forwarding to
 * onViewClicked, and removes it again in unbind. The rows are not stored on the activity; only
 * this class keeps them, in view1 to view7, so that it can detach their listeners later.
 */
package com.torlenex.k12study.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActFeedback_ViewBinding implements Unbinder {
    private ActFeedback target;

    /**
     * view1 to view7 match layout_1 to layout_7 in order, and unbind relies on the constructor
     * having set every slot.
     */
    private View view1;

    private View view2;

    private View view3;

    private View view4;

    private View view5;

    private View view6;

    private View view7;

    public ActFeedback_ViewBinding(ActFeedback target) {
        // The ids are searched for across the activity's whole window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ActFeedback_ViewBinding(final ActFeedback target, View source) {
        this.target = target;

        View view;
        // The text "method 'onViewClicked'" goes into the exception thrown when layout_1 is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.layout_1, "method 'onViewClicked'");
        view1 = view;
        // The debouncing listener drops a tap that arrives before the main thread has handled the
        // previous one, so a double tap on a row does not open two description screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped row itself is passed on, which lets onViewClicked choose the category
                // from its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_2, "method 'onViewClicked'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_3, "method 'onViewClicked'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_4, "method 'onViewClicked'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_5, "method 'onViewClicked'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_6, "method 'onViewClicked'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_7, "method 'onViewClicked'");
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ActFeedback target = this.target;
        // A second unbind is refused, because the slots below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed before its slot is cleared, so no row keeps a reference to the
        // activity through its listener.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
    }
}
