/*
 * Inflates activity_member_details and looks up each view once by id in the constructor, so
 * callers reach views through final fields. A field stays null if its id is missing from the
 * inflated layout, since findViewById returns null then. The layout has no variables: setVariable
 * refuses every id and executeBindings does nothing.
 */
package com.torlenex.k12study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlenex.k12study.R;

/**
 * The binding, written by hand, for layout activity_member_details: one field per view with an id.
 */
public class ActivityMemberDetailsBinding extends ViewDataBinding {
    public final Button btnBuy;
    public final EditText etToken;
    public final RadioGroup rgType;
    public final RadioGroup rgYouxiaoqi;
    public final RadioGroup rgYouxiaoqiTime;
    public final TextView tv2;
    public final TextView tvPrice;
    public final View vStatusBar;

    private ActivityMemberDetailsBinding(View root) {
        super(root);
        btnBuy = root.findViewById(R.id.btn_buy);
        etToken = root.findViewById(R.id.et_token);
        rgType = root.findViewById(R.id.rg_type);
        rgYouxiaoqi = root.findViewById(R.id.rg_youxiaoqi);
        rgYouxiaoqiTime = root.findViewById(R.id.rg_youxiaoqi_time);
        tv2 = root.findViewById(R.id.tv2);
        tvPrice = root.findViewById(R.id.tvPrice);
        vStatusBar = root.findViewById(R.id.v_statusBar);
    }

    /**
     * Inflates with no parent, so the new view is returned detached and its layout params aren't
     * resolved against a parent.
     */
    public static ActivityMemberDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot true, inflate returns root rather than the new view, so the layout's top
     * view is taken as root's last child, where it was just appended; root must then be non-null.
     */
    public static ActivityMemberDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.activity_member_details, root, attachToRoot);
        return bind(attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view);
    }

    public static ActivityMemberDetailsBinding bind(View view) {
        return new ActivityMemberDetailsBinding(view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
