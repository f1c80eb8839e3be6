/*
 * Connects an ActPracticeReport screen to its layout views. Each required view is looked up by id
 * and written into the target's field, and the back and OK controls both call the target's
 * onViewClicked(View). The two clickable views are kept in fields of their own, so unbind() can
 * detach their listeners once the target fields are nulled. A second unbind() throws
 * IllegalStateException.
 */
package com.torlenex.k12study.practice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.RoundView;

public class ActPracticeReport_ViewBinding implements Unbinder {
  private ActPracticeReport target;

  private View viewBack;

  private View viewBtnOk;

  /**
   * The one-argument form searches the activity's decor view, so it must run after the content
   * view is set.
   */
  public ActPracticeReport_ViewBinding(ActPracticeReport target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActPracticeReport_ViewBinding(final ActPracticeReport target, View source) {
    this.target = target;

    View view;
    // A missing id here throws IllegalStateException naming 'statusBar', and binding stops at the
    // first missing view.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.roundView = Utils.findRequiredViewAsType(source, R.id.round_view, "field 'roundView'", RoundView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description mentions both the field and the handler so a failed lookup says which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActPracticeReport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.statusBar = null;
    target.back = null;
    target.tvPageTitle = null;
    target.tvTitle = null;
    target.roundView = null;
    target.tvRight = null;
    target.tvTotal = null;
    target.tvAll = null;
    target.tvTime = null;
    target.tvRemark = null;
    target.recyclerView = null;
    target.btnOk = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    // Detaching the listener drops the reference from the OK button back to the activity captured
    // by the anonymous class.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
