package com.torlenex.k12study.mine.student.question;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.MRecyclerView;

/**
 * Fills the lesson tab's list field from its root view and clears it again on unbind.
 */
public class FragTeacherLesson_ViewBinding implements Unbinder {
  private FragTeacherLesson target;

  /**
   * The only constructor: a fragment binds against its own root view, not a window.
   */
  public FragTeacherLesson_ViewBinding(FragTeacherLesson target, View source) {
    this.target = target;

    // Throws when the layout has no rv of type MRecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
  }

  @Override
  public void unbind() {
    FragTeacherLesson target = this.target;
    // target is cleared first, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
