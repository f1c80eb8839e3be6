/*
 * Connects the password-login layout to FragLoginPwd's view fields, and later takes that
 * connection apart. The constructor looks up each view by id under the given root, casts it where
 * the field has a specific type, and stores it in the fragment. For tag2 and tag4 it also adds
 * debounced click listeners that call the fragment's onViewClicked, and it keeps those two views
 * so unbind can detach the listeners. unbind can run only once: it clears the fragment reference,
 * nulls every field and removes both listeners.
 */
package com.torlenex.k12study.loginRegister;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.MCheckableImageView;

public class FragLoginPwd_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses this to reject a second call.
   */
  private FragLoginPwd target;

  /**
   * Kept only so unbind can remove the click listener from tag2; the fragment's own tag2 field is
   * cleared separately.
   */
  private View tag2View;

  private View tag4View;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws here, with the field
   * named in the message, so the layout must contain all of these ids.
   */
  public FragLoginPwd_ViewBinding(final FragLoginPwd target, View source) {
    this.target = target;

    View view;
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.welcome = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'welcome'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", AppCompatEditText.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", ImageView.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", AppCompatEditText.class);
    target.ibEye = Utils.findRequiredViewAsType(source, R.id.ib_eye, "field 'ibEye'", ImageButton.class);
    target.tvLoginRegister = Utils.findRequiredViewAsType(source, R.id.tv_loginRegister, "field 'tvLoginRegister'", TextView.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forgetPwd, "field 'tvForgetPwd'", TextView.class);
    target.tvVCodeLogin = Utils.findRequiredViewAsType(source, R.id.tv_vCodeLogin, "field 'tvVCodeLogin'", TextView.class);
    target.loginWithWechat = Utils.findRequiredView(source, R.id.loginWithWechat, "field 'loginWithWechat'");
    target.loginWithQq = Utils.findRequiredView(source, R.id.loginWithQq, "field 'loginWithQq'");
    target.loginWithZfb = Utils.findRequiredView(source, R.id.loginWithZfb, "field 'loginWithZfb'");
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", MCheckableImageView.class);
    target.vAgreeProtocol = Utils.findRequiredView(source, R.id.agreeProtocol, "field 'vAgreeProtocol'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'tip2'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", ImageView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", ImageView.class);
    target.zfb = Utils.findRequiredViewAsType(source, R.id.zfb, "field 'zfb'", ImageView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    // One lookup serves both the field and the click hook, and the description names both, so an
    // error for a missing view says what depended on it.
    view = Utils.findRequiredView(source, R.id.tag2, "field 'tag2' and method 'onViewClicked'");
    target.tag2 = Utils.castView(view, R.id.tag2, "field 'tag2'", TextView.class);
    tag2View = view;
    // Debounced, so a quick double tap gives one onViewClicked call; the tapped view is passed on,
    // and the fragment tells tag2 from tag4 by its id.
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
  }

  @Override
  public void unbind() {
    FragLoginPwd target = this.target;
    // A repeated unbind fails here with a clear message instead of failing later on the null view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    target.ibBack = null;
    target.welcome = null;
    target.phone = null;
    target.edPhone = null;
    target.line1 = null;
    target.pwd = null;
    target.edPwd = null;
    target.ibEye = null;
    target.tvLoginRegister = null;
    target.tvForgetPwd = null;
    target.tvVCodeLogin = null;
    target.loginWithWechat = null;
    target.loginWithQq = null;
    target.loginWithZfb = null;
    target.checkbox = null;
    target.vAgreeProtocol = null;
    target.line2 = null;
    target.tip2 = null;
    target.wechat = null;
    target.qq = null;
    target.zfb = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.tag4 = null;

    // Removing the listeners drops the anonymous objects that capture target, so the two kept
    // views stop referring to the fragment.
    tag2View.setOnClickListener(null);
    tag2View = null;
    tag4View.setOnClickListener(null);
    tag4View = null;
  }
}
