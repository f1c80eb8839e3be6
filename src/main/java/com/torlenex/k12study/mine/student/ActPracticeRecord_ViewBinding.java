/*
 * Assigns ActPracticeRecord's annotated view fields from a root view, and unbind sets them all
 * back to null; unlike the result screen's binding, this one attaches no click listeners.
 */
package com.torlenex.k12study.mine.student;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.MRecyclerView;

public class ActPracticeRecord_ViewBinding implements Unbinder {
  private ActPracticeRecord target;

  @UiThread
  public ActPracticeRecord_ViewBinding(ActPracticeRecord target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActPracticeRecord_ViewBinding(ActPracticeRecord target, View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.layoutCity = Utils.findRequiredViewAsType(source, R.id.layout_city, "field 'layoutCity'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.layoutGrade = Utils.findRequiredViewAsType(source, R.id.layout_grade, "field 'layoutGrade'", LinearLayout.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.layoutSub = Utils.findRequiredViewAsType(source, R.id.layout_sub, "field 'layoutSub'", LinearLayout.class);
    target.timeStart = Utils.findRequiredViewAsType(source, R.id.timeStart, "field 'timeStart'", TextView.class);
    target.timeEnd = Utils.findRequiredViewAsType(source, R.id.timeEnd, "field 'timeEnd'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActPracticeRecord target = this.target;
    // unbind works once; a second call finds target null and throws before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbinding.
    target.tvCity = null;
    target.layoutCity = null;
    target.tvGrade = null;
    target.layoutGrade = null;
    target.tvSub = null;
    target.layoutSub = null;
    target.timeStart = null;
    target.timeEnd = null;
    target.rv = null;
  }
}
