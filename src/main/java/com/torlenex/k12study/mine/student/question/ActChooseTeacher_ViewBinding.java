/*
 * Connects ActChooseTeacher to its layout. The constructor fills the six view fields and forwards
 * debounced clicks on the grade label to onViewClicked; unbind clears those fields and that
 * listener, and can run only once.
 */
package com.torlenex.k12study.mine.student.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dordafen.lib.widget.MRecyclerView;

public class ActChooseTeacher_ViewBinding implements Unbinder {
  private ActChooseTeacher target;

  /**
   * The grade label is kept separately so that unbind can remove its click listener after the
   * activity field is nulled.
   */
  private View tvGradeView;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs.
   */
  public ActChooseTeacher_ViewBinding(ActChooseTeacher target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActChooseTeacher_ViewBinding(final ActChooseTeacher target, View source) {
    this.target = target;

    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.layoutGrade = Utils.findRequiredViewAsType(source, R.id.layout_grade, "field 'layoutGrade'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    View view;
    // The grade label is both a field and a click target, so it is found once, cast to TextView
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onViewClicked'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    tvGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActChooseTeacher target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSearch = null;
    target.layoutGrade = null;
    target.rv = null;
    target.tvGrade = null;
    target.etName = null;
    target.smartRefresh = null;

    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
  }
}
