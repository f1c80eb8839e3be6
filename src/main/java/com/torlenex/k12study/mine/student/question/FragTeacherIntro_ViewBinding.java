/*
 * Connects FragTeacherIntro's name, grade icon, rank, level and intro views to its fields by
 * looking each one up by ID in the fragment's root view, and later detaches them. A view that is
 * absent or of another class makes the lookup throw with the field's name.
 */
package com.torlenex.k12study.mine.student.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class FragTeacherIntro_ViewBinding implements Unbinder {
  private FragTeacherIntro target;

  public FragTeacherIntro_ViewBinding(FragTeacherIntro target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    FragTeacherIntro target = this.target;
    // The null target marks a finished unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivGrade = null;
    target.tvGrade = null;
    target.tvLevel = null;
    target.tvIntro = null;
  }
}
