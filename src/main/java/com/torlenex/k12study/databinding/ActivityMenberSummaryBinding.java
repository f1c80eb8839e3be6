/*
 * Inflates activity_menber_summary and looks up its two views by id once in the constructor,
 * exposing them as final fields. The layout declares no variables, so setVariable refuses every id
 * and executeBindings does nothing.
 */
package com.torlenex.k12study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.torlenex.k12study.R;

/**
 * The binding, written by hand, for layout activity_menber_summary: one field per view with an id.
 */
public class ActivityMenberSummaryBinding extends ViewDataBinding {
    public final ImageView imVip;
    public final View vStatusBar;

    private ActivityMenberSummaryBinding(View root) {
        super(root);
        imVip = root.findViewById(R.id.im_vip);
        vStatusBar = root.findViewById(R.id.v_statusBar);
    }

    public static ActivityMenberSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attached, the layout's top view is root's newest child, because inflate then returns
     * root itself; root must be non-null in that case.
     */
    public static ActivityMenberSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.activity_menber_summary, root, attachToRoot);
        return bind(attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view);
    }

    public static ActivityMenberSummaryBinding bind(View view) {
        return new ActivityMenberSummaryBinding(view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for any id, since no variables exist.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
