/*
 * Connects an ActPracticeRecordResult to its views. The one-argument constructor uses the
 * activity's window decor view as the root; the two-argument one looks up every annotated view
 * there, stores it on the activity and sends clicks from back and btnOk to the activity's
 * onViewClicked. Only those two views get listeners, and their references are kept so unbind can
 * remove the listeners after it clears the activity's view fields.
 */
package com.torlenex.k12study.mine.student;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.RoundView;

public class ActPracticeRecordResult_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private ActPracticeRecordResult target;

  private View backClick;
  private View btnOkClick;

  @UiThread
  public ActPracticeRecordResult_ViewBinding(ActPracticeRecordResult target) {
    // The activity's layout must already be set, since every lookup searches the decor view's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActPracticeRecordResult_ViewBinding(final ActPracticeRecordResult target, View source) {
    this.target = target;

    View view;
    target.roundView = Utils.findRequiredViewAsType(source, R.id.round_view, "field 'roundView'", RoundView.class);
    // statusBar is stored as a plain View, so no type check is made for it.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // Both listeners call the same handler, and onViewClicked picks the action by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups only assign fields, and each still throws if its id is missing from
    // source.
    target.tvTitleLabel = Utils.findRequiredViewAsType(source, R.id.tv_title_label, "field 'tvTitleLabel'", TextView.class);
    target.tvCorrectLabel = Utils.findRequiredViewAsType(source, R.id.tv_correct_label, "field 'tvCorrectLabel'", TextView.class);
    target.tvErrorLabel = Utils.findRequiredViewAsType(source, R.id.tv_error_label, "field 'tvErrorLabel'", TextView.class);
    target.tvRateLabel = Utils.findRequiredViewAsType(source, R.id.tv_rate_label, "field 'tvRateLabel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActPracticeRecordResult target = this.target;
    // A second call throws here instead of touching the click fields, which are null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundView = null;
    target.statusBar = null;
    target.back = null;
    target.btnOk = null;
    target.tvTitleLabel = null;
    target.tvCorrectLabel = null;
    target.tvErrorLabel = null;
    target.tvRateLabel = null;
    target.tvTitle = null;
    target.tvCorrect = null;
    target.tvError = null;
    target.tvRate = null;
    target.tvRight = null;
    target.tvTotal = null;
    target.recyclerView = null;

    // Detaching the listeners lets the views drop their references to the activity.
    backClick.setOnClickListener(null);
    backClick = null;
    btnOkClick.setOnClickListener(null);
    btnOkClick = null;
  }
}
