/*
 * Binds the views of a password-setting screen onto fields of SettingPwdActivity and routes taps
 * on four of them (back, submit and the two eye icons) to the activity's single onViewClicked
 * handler. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each required lookup throws if its id is missing from the layout or has
 * the wrong type, so binding fails at creation and not at first use. unbind nulls every bound
 * field and detaches the click listeners, and it may run only once per binding.
 */
package com.torlenex.k12study.loginRegister;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class SettingPwdActivity_ViewBinding implements Unbinder {
  private SettingPwdActivity target;

  /**
   * Each clickable view is kept here only so unbind can later remove its listener.
   */
  private View view7f09006f;

  private View view7f09044e;

  private View view7f09038a;

  private View view7f09038b;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPwdActivity_ViewBinding(final SettingPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09006f = view;
    // ButterKnife's debouncing listener ignores further taps until the current click has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", ImageView.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", AppCompatEditText.class);
    target.pwd1 = Utils.findRequiredViewAsType(source, R.id.pwd1, "field 'pwd1'", ImageView.class);
    target.edPwd1 = Utils.findRequiredViewAsType(source, R.id.ed_pwd1, "field 'edPwd1'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f09044e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_eye, "field 'pwdEye' and method 'onViewClicked'");
    target.pwdEye = Utils.castView(view, R.id.pwd_eye, "field 'pwdEye'", ImageView.class);
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_eye1, "field 'pwdEye1' and method 'onViewClicked'");
    target.pwdEye1 = Utils.castView(view, R.id.pwd_eye1, "field 'pwdEye1'", ImageView.class);
    view7f09038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPwdActivity target = this.target;
    // The target reference doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.pwd = null;
    target.edPwd = null;
    target.pwd1 = null;
    target.edPwd1 = null;
    target.submit = null;
    target.pwdEye = null;
    target.pwdEye1 = null;

    // Removing the listeners drops the inner classes' captured reference to the activity, so the
    // views no longer keep it reachable.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f09044e.setOnClickListener(null);
    view7f09044e = null;
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
  }
}
