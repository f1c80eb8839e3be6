/*
 * Connects EvaluateTeacherDialog's annotated fields to views found by id in a source view, and
 * routes clicks on close and confirm to its onViewClicked. The one-argument constructor uses the
 * dialog window's decor view as the source. A missing or wrongly typed view makes ButterKnife's
 * Utils throw with the quoted field description. unbind() clears the fields and detaches both
 * listeners, and works only once per binding.
 */
package com.torlenex.k12study.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.MyGridView;

public class EvaluateTeacherDialog_ViewBinding implements Unbinder {
  private EvaluateTeacherDialog target;

  /**
   * Kept so that unbind can detach the close click listener.
   */
  private View view7f0900f5;

  /**
   * Kept so that unbind can detach the confirm click listener.
   */
  private View view7f0900fa;

  public EvaluateTeacherDialog_ViewBinding(EvaluateTeacherDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateTeacherDialog_ViewBinding(final EvaluateTeacherDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f0900f5 = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
  }

  @Override
  public void unbind() {
    EvaluateTeacherDialog target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.close = null;
    target.content = null;
    target.gridView = null;
    target.confirm = null;
    target.inputContent = null;

    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
  }
}
