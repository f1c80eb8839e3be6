/*
 * Binds ChuangGuanFailureDialog's fields to views in its layout and sends five button clicks to
 * one handler. topIv, recyclerView and centerView are only assigned. analysis, intrude, back, next
 * and close are both assigned and given a listener. Those five views are also kept here so unbind
 * can detach their listeners. unbind clears all eight target fields and the five listeners, and a
 * second call throws because target is already null.
 */
package com.torlenex.k12study.pack2.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

/**
 * Binds ChuangGuanFailureDialog's views. close, analysis, intrude, back and next all go to
 * onViewClicked(View).
 */
public class ChuangGuanFailureDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used there to detect a repeated call.
   */
  private ChuangGuanFailureDialog target;

  /**
   * One field per clickable view, used only so unbind can remove its listener.
   */
  private View analysisView;
  private View intrudeView;
  private View backView;
  private View nextView;
  private View closeView;

  @UiThread
  public ChuangGuanFailureDialog_ViewBinding(ChuangGuanFailureDialog target) {
    // The dialog's window decor view is the search root, so the dialog's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuangGuanFailureDialog_ViewBinding(final ChuangGuanFailureDialog target, View source) {
    // Lookups follow the layout's fields in order. A missing or wrongly typed id throws
    // IllegalStateException naming the field, stopping the binding part-way with earlier fields
    // already set.
    this.target = target;

    View view;
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // castView checks the found view against Button and throws if the layout holds another type
    // under this id.
    view = Utils.findRequiredView(source, R.id.analysis, "field 'analysis' and method 'onViewClicked'");
    target.analysis = Utils.castView(view, R.id.analysis, "field 'analysis'", Button.class);
    analysisView = view;
    // All five listeners call the same onViewClicked, which must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.intrude, "field 'intrude' and method 'onViewClicked'");
    target.intrude = Utils.castView(view, R.id.intrude, "field 'intrude'", Button.class);
    intrudeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.centerView = Utils.findRequiredViewAsType(source, R.id.centerView, "field 'centerView'", RelativeLayout.class);
    // close is cast to ImageView, unlike the four Buttons, so the layout must use an image view
    // for this id.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuangGuanFailureDialog target = this.target;
    // Fails fast on a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from holding the views after unbinding.
    target.topIv = null;
    target.recyclerView = null;
    target.analysis = null;
    target.intrude = null;
    target.back = null;
    target.next = null;
    target.centerView = null;
    target.close = null;

    // Clearing each listener drops the anonymous classes' reference to the dialog.
    analysisView.setOnClickListener(null);
    analysisView = null;
    intrudeView.setOnClickListener(null);
    intrudeView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
