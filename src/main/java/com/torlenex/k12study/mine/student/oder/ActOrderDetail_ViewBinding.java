/*
 * Binds ActOrderDetail's view fields and click handlers for ButterKnife. The constructor looks up
 * each view by id under the given root and stores it in the activity's field. It wires btn_cancel,
 * btn_pay and btn_commend to onViewClicked, and llDetail to gotoDetail. It keeps the clicked views
 * so unbind can detach their listeners and null every field, and unbind works only once.
 */
package com.torlenex.k12study.mine.student.oder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.RoundImageView;

public class ActOrderDetail_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private ActOrderDetail target;

  /**
   * Views that carry listeners, kept only so unbind can remove those listeners.
   */
  private View btnCancelView;
  private View btnPayView;
  private View btnCommendView;
  private View llDetailView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public ActOrderDetail_ViewBinding(ActOrderDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActOrderDetail_ViewBinding(final ActOrderDetail target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the text names the field for that
    // error message.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // The view is found once as a plain View, then cast for the field and given the listener, so
    // one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // The debouncing listener drops further clicks until the current one has been dispatched on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutChoice = Utils.findRequiredViewAsType(source, R.id.layout_choice, "field 'layoutChoice'", LinearLayout.class);
    target.layoutCommend = Utils.findRequiredViewAsType(source, R.id.layout_commend, "field 'layoutCommend'", LinearLayout.class);
    target.inputDaibi = Utils.findRequiredViewAsType(source, R.id.input_daibi, "field 'inputDaibi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commend, "field 'btnCommend' and method 'onViewClicked'");
    target.btnCommend = Utils.castView(view, R.id.btn_commend, "field 'btnCommend'", Button.class);
    btnCommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llDetail has no field; only its click is bound, to gotoDetail.
    view = Utils.findRequiredView(source, R.id.llDetail, "method 'gotoDetail'");
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDetail();
      }
    });
  }

  @Override
  public void unbind() {
    ActOrderDetail target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to the bound views.
    target.tvOrderNum = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.v1 = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvDate2 = null;
    target.tvCreateTime = null;
    target.tvTeacher = null;
    target.tvTotal = null;
    target.tvPrice = null;
    target.tvPayWay = null;
    target.tvRealPrice = null;
    target.tvCoupon = null;
    target.layout = null;
    target.btnCancel = null;
    target.btnPay = null;
    target.layoutChoice = null;
    target.layoutCommend = null;
    target.inputDaibi = null;
    target.btnCommend = null;

    // Removing the listeners stops these views from holding callbacks that reference the activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnCommendView.setOnClickListener(null);
    btnCommendView = null;
    llDetailView.setOnClickListener(null);
    llDetailView = null;
  }
}
