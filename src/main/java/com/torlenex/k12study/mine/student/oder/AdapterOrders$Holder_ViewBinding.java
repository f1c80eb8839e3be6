/*
 * Fills the thirteen view fields of an order row holder from the row's view, and clears them on
 * unbind. Every lookup is required, so the item layout must contain each id with a matching widget
 * type or construction fails.
 */
package com.torlenex.k12study.mine.student.oder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.RoundImageView;

public class AdapterOrders$Holder_ViewBinding implements Unbinder {
  private AdapterOrders.Holder target;

  @UiThread
  public AdapterOrders$Holder_ViewBinding(AdapterOrders.Holder target, View source) {
    this.target = target;

    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'tvCommend'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // group_1 is a ConstraintLayout Group, and AdapterOrders sets its visibility to show or hide
    // all the views it references at once.
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group_1, "field 'group1'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterOrders.Holder target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field after clearing target drops the holder's references to the row's views.
    target.tvOrderNum = null;
    target.tvStatus = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvTeacher = null;
    target.tvTotal = null;
    target.tvPrice = null;
    target.layout = null;
    target.tvPay = null;
    target.tvCommend = null;
    target.tvCancel = null;
    target.group1 = null;
  }
}
