/*
 * Connects FragAnswer's annotated fields to the views in its layout and sends clicks on the search
 * box and the quiz view to onViewClicked. The constructor looks up each view by id and throws if a
 * required one is missing. unbind clears those fields and removes both click listeners, and it may
 * run only once.
 */
package com.torlenex.k12study.lessons;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class FragAnswer_ViewBinding implements Unbinder {
    private FragAnswer target;

    /**
     * Kept so that unbind can remove the click listener from the search box; view2131297167 does
     * the same for the quiz view.
     */
    private View view2131297269;

    private View view2131297167;

    public FragAnswer_ViewBinding(final FragAnswer target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.rgBar = Utils.findRequiredViewAsType(source, R.id.rgBar, "field 'rgBar'", RadioGroup.class);
        target.rbA = Utils.findRequiredViewAsType(source, R.id.rbA, "field 'rbA'", RadioButton.class);
        target.rbB = Utils.findRequiredViewAsType(source, R.id.rbB, "field 'rbB'", RadioButton.class);
        // Looked up as a plain View first, so the same reference can be cast into searchEt and
        // kept for the listener.
        view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onViewClicked'");
        target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
        view2131297269 = view;
        // DebouncingOnClickListener ignores a click that follows another within the same frame, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quiz, "field 'quiz' and method 'onViewClicked'");
        target.quiz = Utils.castView(view, R.id.quiz, "field 'quiz'", TextView.class);
        view2131297167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FragAnswer target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.rgBar = null;
        target.rbA = null;
        target.rbB = null;
        target.searchEt = null;
        target.quiz = null;

        view2131297269.setOnClickListener(null);
        view2131297269 = null;
        view2131297167.setOnClickListener(null);
        view2131297167 = null;
    }
}
