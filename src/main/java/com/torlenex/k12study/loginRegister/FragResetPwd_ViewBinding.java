/*
 * Binds FragResetPwd's seven view fields to the views under its root and releases them again.
 * ButterKnife.bind(this, _rootView) in FragResetPwd.setupViews resolves this class by name and
 * passes _rootView in as source. Every lookup is required and type-checked, so a layout without
 * one of these ids, or with the wrong view class, fails during bind with the field name in the
 * message.
 */
package com.torlenex.k12study.loginRegister;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.MCheckableTextView;

public class FragResetPwd_ViewBinding implements Unbinder {
    private FragResetPwd target;

    public FragResetPwd_ViewBinding(FragResetPwd target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", AppCompatEditText.class);
        target.edVCode = Utils.findRequiredViewAsType(source, R.id.ed_vCode, "field 'edVCode'", AppCompatEditText.class);
        target.tvGetVCode = Utils.findRequiredViewAsType(source, R.id.tv_getVCode, "field 'tvGetVCode'", MCheckableTextView.class);
        target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", AppCompatEditText.class);
        target.ibEye = Utils.findRequiredViewAsType(source, R.id.ib_eye, "field 'ibEye'", ImageButton.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    }

    @Override
    public void unbind() {
        FragResetPwd target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, FragResetPwd's view fields are null, so code using them must not run after
        // onDestroyView.
        target.ibBack = null;
        target.edPhone = null;
        target.edVCode = null;
        target.tvGetVCode = null;
        target.edPwd = null;
        target.ibEye = null;
        target.tvFinish = null;
    }
}
