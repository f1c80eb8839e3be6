/*
 * Connects FragLoginVCode's layout to its view fields and its click handler, then takes that
 * connection apart. The constructor finds each required view under source and stores it directly
 * in the fragment's package-private fields. tag2 and tag4 are also routed to onViewClicked through
 * debounced listeners and kept here for later. unbind clears the fragment reference, nulls all
 * fields and detaches both listeners; it may be called once, and a second call throws.
 */
package com.torlenex.k12study.loginRegister;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.MCheckableImageView;
import com.dordafen.lib.widget.MCheckableTextView;

public class FragLoginVCode_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind, and the check in unbind relies on that.
   */
  private FragLoginVCode target;

  /**
   * Kept so unbind can detach the listener; the fragment's tag2 field is nulled separately.
   */
  private View tag2View;

  private View tag4View;

  /**
   * Runs inside the fragment's ButterKnife.bind call, so every field is set before initMain
   * attaches its listeners; a missing id or a view of the wrong type throws here, with the field
   * named in the message.
   */
  public FragLoginVCode_ViewBinding(final FragLoginVCode target, View source) {
    this.target = target;

    View view;
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", AppCompatEditText.class);
    target.edVCode = Utils.findRequiredViewAsType(source, R.id.ed_vCode, "field 'edVCode'", AppCompatEditText.class);
    // Typed as MCheckableTextView so the fragment can switch its checked state on and off during
    // the code countdown.
    target.tvGetVCode = Utils.findRequiredViewAsType(source, R.id.tv_getVCode, "field 'tvGetVCode'", MCheckableTextView.class);
    target.tvLoginRegister = Utils.findRequiredViewAsType(source, R.id.tv_loginRegister, "field 'tvLoginRegister'", TextView.class);
    target.tvPwdLogin = Utils.findRequiredViewAsType(source, R.id.tv_pwdLogin, "field 'tvPwdLogin'", TextView.class);
    target.vAgreeProtocol = Utils.findRequiredView(source, R.id.agreeProtocol, "field 'vAgreeProtocol'");
    target.loginWithWechat = Utils.findRequiredView(source, R.id.loginWithWechat, "field 'loginWithWechat'");
    target.loginWithQq = Utils.findRequiredView(source, R.id.loginWithQq, "field 'loginWithQq'");
    target.loginWithZfb = Utils.findRequiredView(source, R.id.loginWithZfb, "field 'loginWithZfb'");
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", MCheckableImageView.class);
    target.welcome = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'welcome'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.vCode = Utils.findRequiredViewAsType(source, R.id.vCode, "field 'vCode'", ImageView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'tip2'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", ImageView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", ImageView.class);
    target.zfb = Utils.findRequiredViewAsType(source, R.id.zfb, "field 'zfb'", ImageView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    // The description names both the field and onViewClicked, so the error for an absent view
    // shows both uses.
    view = Utils.findRequiredView(source, R.id.tag2, "field 'tag2' and method 'onViewClicked'");
    target.tag2 = Utils.castView(view, R.id.tag2, "field 'tag2'", TextView.class);
    tag2View = view;
    // Each click reaches the fragment's onViewClicked with this view, whose id picks the rules
    // page; taps that come in quick succession are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tag4, "field 'tag4' and method 'onViewClicked'");
    target.tag4 = Utils.castView(view, R.id.tag4, "field 'tag4'", TextView.class);
    tag4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up after the tag views; order matters only for which missing view is reported first.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ScrollView.class);
  }

  @Override
  public void unbind() {
    FragLoginVCode target = this.target;
    // A second unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.edPhone = null;
    target.edVCode = null;
    // After this, the fragment's countdown tick and resetBtn see null and skip the button.
    target.tvGetVCode = null;
    target.tvLoginRegister = null;
    target.tvPwdLogin = null;
    target.vAgreeProtocol = null;
    target.loginWithWechat = null;
    target.loginWithQq = null;
    target.loginWithZfb = null;
    target.checkbox = null;
    target.welcome = null;
    target.tip = null;
    target.phone = null;
    target.line1 = null;
    target.vCode = null;
    target.line2 = null;
    target.tip2 = null;
    target.wechat = null;
    target.qq = null;
    target.zfb = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.tag4 = null;
    target.container = null;

    // Removing the listeners drops the anonymous objects that hold the fragment, so the kept views
    // stop referring to it.
    tag2View.setOnClickListener(null);
    tag2View = null;
    tag4View.setOnClickListener(null);
    tag4View = null;
  }
}
