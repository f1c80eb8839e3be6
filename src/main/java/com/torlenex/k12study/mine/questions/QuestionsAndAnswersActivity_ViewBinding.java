/*
 * Connects QuestionsAndAnswersActivity to its layout: the constructor finds each required view in
 * the source, casts it to the field's type, stores it on the target, and routes clicks on back,
 * mianfei and fufei to onViewClicked. The clickable views are also kept here so unbind can detach
 * their listeners and clear the target's fields.
 */
package com.torlenex.k12study.mine.questions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class QuestionsAndAnswersActivity_ViewBinding implements Unbinder {
    private QuestionsAndAnswersActivity target;

    private View view2131296367;
    private View view2131297052;
    private View view2131296655;

    /**
     * Uses the activity window's decor view as the root to search.
     */
    public QuestionsAndAnswersActivity_ViewBinding(QuestionsAndAnswersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionsAndAnswersActivity_ViewBinding(final QuestionsAndAnswersActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the source; the message names the field and method that
        // needed it.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296367 = view;
        // The debouncing listener ignores repeat clicks that arrive before the main thread has
        // finished handling the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mianfei, "field 'mianfei' and method 'onViewClicked'");
        target.mianfei = Utils.castView(view, R.id.mianfei, "field 'mianfei'", TextView.class);
        view2131297052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fufei, "field 'fufei' and method 'onViewClicked'");
        target.fufei = Utils.castView(view, R.id.fufei, "field 'fufei'", TextView.class);
        view2131296655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.fragmentMain = Utils.findRequiredViewAsType(source, R.id.fragment_main, "field 'fragmentMain'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        QuestionsAndAnswersActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.mianfei = null;
        target.fufei = null;
        target.fragmentMain = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the anonymous listener classes.
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
        view2131297052.setOnClickListener(null);
        view2131297052 = null;
        view2131296655.setOnClickListener(null);
        view2131296655 = null;
    }
}
