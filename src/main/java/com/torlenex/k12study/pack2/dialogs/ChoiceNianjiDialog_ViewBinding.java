/*
 * Binds ChoiceNianjiDialog's six annotated fields to views under the dialog's window and routes
 * taps on close and confirm to onViewClicked. Only those two views are kept here, so unbind can
 * detach their listeners after clearing the target's fields. unbind throws if it is called a
 * second time.
 */
package com.torlenex.k12study.pack2.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ChoiceNianjiDialog_ViewBinding implements Unbinder {
  private ChoiceNianjiDialog target;

  private View closeView;
  private View confirmView;

  @UiThread
  public ChoiceNianjiDialog_ViewBinding(ChoiceNianjiDialog target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceNianjiDialog_ViewBinding(final ChoiceNianjiDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // Rapid repeat taps are filtered out, so close or confirm reaches onViewClicked once per quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.centerView = Utils.findRequiredViewAsType(source, R.id.centerView, "field 'centerView'", RelativeLayout.class);
    // The two RecyclerViews only get their fields assigned; their layout managers and adapters are
    // set up in the dialog's initView.
    target.rvXueduan = Utils.findRequiredViewAsType(source, R.id.rv_xueduan, "field 'rvXueduan'", RecyclerView.class);
    target.rvNinaji = Utils.findRequiredViewAsType(source, R.id.rv_ninaji, "field 'rvNinaji'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceNianjiDialog target = this.target;
    // this.target is nulled next, so this check is what stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.close = null;
    target.confirm = null;
    target.centerView = null;
    target.rvXueduan = null;
    target.rvNinaji = null;

    // The kept views are used because the target's fields were cleared above.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
