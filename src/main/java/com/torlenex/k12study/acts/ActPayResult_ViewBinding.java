/*
 * Binds ActPayResult's result image, texts, failure layout and three buttons to its fields, and
 * sends taps on cancel, repay and back to the activity's single onViewClicked, which receives the
 * tapped view. unbind reverses this: it clears the fields and click listeners so the views no
 * longer hold the activity, and it refuses a second call.
 */
package com.torlenex.k12study.acts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActPayResult_ViewBinding implements Unbinder {
  private ActPayResult target;

  private View btnCancelView;

  private View btnRepayView;

  private View btnBackView;

  public ActPayResult_ViewBinding(ActPayResult target) {
    // An activity is bound against its window's decor view, so every id is looked up in the whole
    // content of the window.
    this(target, target.getWindow().getDecorView());
  }

  public ActPayResult_ViewBinding(final ActPayResult target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or has another type, and the
    // quoted text names the field in that error.
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    target.layoutFailure = Utils.findRequiredViewAsType(source, R.id.layout_failure, "field 'layoutFailure'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // The debouncing listener drops a repeated tap that lands before the previous one is handled,
    // so a double tap doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_repay, "field 'btnRepay' and method 'onViewClicked'");
    target.btnRepay = Utils.castView(view, R.id.btn_repay, "field 'btnRepay'", Button.class);
    btnRepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActPayResult target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResult = null;
    target.tvResult = null;
    target.tvNotify = null;
    target.layoutFailure = null;
    target.btnCancel = null;
    target.btnRepay = null;
    target.btnBack = null;

    // The views are kept in fields so that their listeners, which reference the activity, can be
    // removed here.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnRepayView.setOnClickListener(null);
    btnRepayView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
