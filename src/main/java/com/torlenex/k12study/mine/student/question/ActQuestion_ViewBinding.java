/*
 * Wires the four menu layouts of ActQuestion to its onViewClicked handler. The constructor finds
 * each view by id in the source tree, keeps a reference to it, and installs a debouncing listener
 * that forwards the clicked view to the activity. unbind detaches those listeners and drops the
 * references, and it may run only once per binding.
 */
package com.torlenex.k12study.mine.student.question;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActQuestion_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the binding is still live.
   */
  private ActQuestion target;

  private View viewLayoutTeacher;
  private View viewLayoutFastQues;
  private View viewLayoutQuesRecord;
  private View viewLayoutPayRecord;

  public ActQuestion_ViewBinding(ActQuestion target) {
    // Searches from the activity window's decor view, so the content layout must already be in the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActQuestion_ViewBinding(final ActQuestion target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.layout_teacher, "method 'onViewClicked'");
    viewLayoutTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fast_ques, "method 'onViewClicked'");
    viewLayoutFastQues = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ques_record, "method 'onViewClicked'");
    viewLayoutQuesRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay_record, "method 'onViewClicked'");
    viewLayoutPayRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActQuestion target = this.target;
    // A second unbind finds target already null and throws, so double unbinding fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewLayoutTeacher.setOnClickListener(null);
    viewLayoutTeacher = null;
    viewLayoutFastQues.setOnClickListener(null);
    viewLayoutFastQues = null;
    viewLayoutQuesRecord.setOnClickListener(null);
    viewLayoutQuesRecord = null;
    viewLayoutPayRecord.setOnClickListener(null);
    viewLayoutPayRecord = null;
  }
}
