/*
 * Binds RechargeWayDialog's three view fields and its onViewClicked handler to views in the
 * dialog's layout. The constructor finds each required view, casts it into the dialog's field,
 * keeps its own reference, and attaches a debouncing click listener that forwards to
 * onViewClicked. unbind reverses this by clearing the dialog fields, removing the listeners and
 * dropping its own references. A second unbind throws.
 */
package com.torlenex.k12study.mine.wallet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class RechargeWayDialog_ViewBinding implements Unbinder {
  private RechargeWayDialog target;

  /**
   * The binder keeps its own references so unbind can remove the listeners even after the dialog's
   * fields are set to null.
   */
  private View backView;
  private View zhifubaoView;
  private View weiChatView;

  public RechargeWayDialog_ViewBinding(RechargeWayDialog target) {
    // The window's decor view is used as the search root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeWayDialog_ViewBinding(final RechargeWayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which hands
    // the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, keep and listen steps repeat for the Alipay row.
    view = Utils.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'onViewClicked'");
    target.zhifubao = Utils.castView(view, R.id.zhifubao, "field 'zhifubao'", LinearLayout.class);
    zhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same steps repeat for the WeChat row.
    view = Utils.findRequiredView(source, R.id.wei_chat, "field 'weiChat' and method 'onViewClicked'");
    target.weiChat = Utils.castView(view, R.id.wei_chat, "field 'weiChat'", LinearLayout.class);
    weiChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeWayDialog target = this.target;
    // Clearing target on the first call makes a second unbind fail here instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.zhifubao = null;
    target.weiChat = null;

    backView.setOnClickListener(null);
    backView = null;
    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
    weiChatView.setOnClickListener(null);
    weiChatView = null;
  }
}
