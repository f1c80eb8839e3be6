/*
 * Connects ChoiceDegreeDialog's annotated fields to views under the dialog's window and routes
 * taps on six of them to the dialog's onViewClicked. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the target. For each clickable view it also keeps
 * the view and installs a DebouncingOnClickListener. unbind reverses this by clearing the target's
 * fields and removing those listeners, and it may run only once.
 */
package com.torlenex.k12study.pack2.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ChoiceDegreeDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which lets a second unbind detect this and throw.
   */
  private ChoiceDegreeDialog target;

  /**
   * These views are kept apart from the target's fields so unbind can still detach their listeners
   * after it has nulled those fields.
   */
  private View closeView;
  private View confirmView;
  private View yiBanView;
  private View rongYiView;
  private View kunNanView;
  private View feiChangNanView;

  @UiThread
  public ChoiceDegreeDialog_ViewBinding(ChoiceDegreeDialog target) {
    // Uses the dialog window's decor view as the root for the id lookups, so the dialog's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceDegreeDialog_ViewBinding(final ChoiceDegreeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description when the id is not found or
    // the view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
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
    // Clicking a radio button still updates the group's checked state. This listener only adds a
    // call to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnYiBan, "field 'btnYiBan' and method 'onViewClicked'");
    target.btnYiBan = Utils.castView(view, R.id.btnYiBan, "field 'btnYiBan'", RadioButton.class);
    yiBanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRongYi, "field 'btnRongYi' and method 'onViewClicked'");
    target.btnRongYi = Utils.castView(view, R.id.btnRongYi, "field 'btnRongYi'", RadioButton.class);
    rongYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnKunNan, "field 'btnKunNan' and method 'onViewClicked'");
    target.btnKunNan = Utils.castView(view, R.id.btnKunNan, "field 'btnKunNan'", RadioButton.class);
    kunNanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFeiChangNan, "field 'btnFeiChangNan' and method 'onViewClicked'");
    target.btnFeiChangNan = Utils.castView(view, R.id.btnFeiChangNan, "field 'btnFeiChangNan'", RadioButton.class);
    feiChangNanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // centerView and rgNandu have no click handling here, so only their fields are assigned.
    target.centerView = Utils.findRequiredViewAsType(source, R.id.centerView, "field 'centerView'", RelativeLayout.class);
    target.rgNandu = Utils.findRequiredViewAsType(source, R.id.rg_nandu, "field 'rgNandu'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceDegreeDialog target = this.target;
    // The target is nulled on the next line, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.close = null;
    target.confirm = null;
    target.btnYiBan = null;
    target.btnRongYi = null;
    target.btnKunNan = null;
    target.btnFeiChangNan = null;
    target.centerView = null;
    target.rgNandu = null;

    // The listeners are removed through the kept views because the target's fields were cleared
    // just above.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    yiBanView.setOnClickListener(null);
    yiBanView = null;
    rongYiView.setOnClickListener(null);
    rongYiView = null;
    kunNanView.setOnClickListener(null);
    kunNanView = null;
    feiChangNanView.setOnClickListener(null);
    feiChangNanView = null;
  }
}
