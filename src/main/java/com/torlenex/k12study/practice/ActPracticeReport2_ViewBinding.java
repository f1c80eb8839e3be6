/*
 * Connects an ActPracticeReport2 screen to the views of its layout. The constructor looks up each
 * required view by id and stores it in the matching target field. It also hooks the back, answer
 * and re-practice controls to the target's single onViewClicked(View), which can tell them apart
 * by the view it receives. The three clickable views are kept here as well, so unbind() can detach
 * their listeners after nulling every target field. Binding must happen after the layout is in
 * place, and unbind() may run only once per binding.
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

public class ActPracticeReport2_ViewBinding implements Unbinder {
  private ActPracticeReport2 target;

  private View viewBack;

  private View viewBtnAnswer;

  private View viewBtnRePractice;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public ActPracticeReport2_ViewBinding(ActPracticeReport2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActPracticeReport2_ViewBinding(final ActPracticeReport2 target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws IllegalStateException, naming the field in its message,
    // when the id is absent, so a layout missing any of these views fails the whole bind.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView reuses the view found above and fails if it is not an ImageView, so one lookup
    // serves both the field and the listener.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops rapid repeat taps before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.roundView = Utils.findRequiredViewAsType(source, R.id.round_view, "field 'roundView'", RoundView.class);
    target.tvCostTime = Utils.findRequiredViewAsType(source, R.id.tv_cost_time, "field 'tvCostTime'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvWrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tvWrong'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAnswer, "field 'btnAnswer' and method 'onViewClicked'");
    target.btnAnswer = Utils.castView(view, R.id.btnAnswer, "field 'btnAnswer'", Button.class);
    viewBtnAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRePractice, "field 'btnRePractice' and method 'onViewClicked'");
    target.btnRePractice = Utils.castView(view, R.id.btnRePractice, "field 'btnRePractice'", Button.class);
    viewBtnRePractice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActPracticeReport2 target = this.target;
    // A second unbind() call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.back = null;
    target.tvPageTitle = null;
    target.roundView = null;
    target.tvCostTime = null;
    target.tvRight = null;
    target.tvWrong = null;
    target.tvRate = null;
    target.recyclerView = null;
    target.tvAll = null;
    target.btnAnswer = null;
    target.btnRePractice = null;

    // Each anonymous listener holds target, so leaving the listeners on the views would keep the
    // activity reachable through them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnAnswer.setOnClickListener(null);
    viewBtnAnswer = null;
    viewBtnRePractice.setOnClickListener(null);
    viewBtnRePractice = null;
  }
}
