/*
 * Fills ActConfirmPay's five view fields from its layout, without any click listeners, and nulls
 * them again in unbind.
 */
package com.torlenex.k12study.mine.student.question;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActConfirmPay_ViewBinding implements Unbinder {
  private ActConfirmPay target;

  /**
   * Looks the views up from the window's decor view, so the content view must already be set.
   */
  public ActConfirmPay_ViewBinding(ActConfirmPay target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActConfirmPay_ViewBinding(ActConfirmPay target, View source) {
    this.target = target;

    // A layout lacking any of these ids makes findRequiredViewAsType throw here, as does a view of
    // the wrong type.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.cbBox = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'cbBox'", CheckBox.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActConfirmPay target = this.target;
    // Nulling target first means a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvNeedPay = null;
    target.tvPrice2 = null;
    target.cbBox = null;
    target.btnPay = null;
  }
}
