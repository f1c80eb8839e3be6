/*
 * Connects FragTeacherComment's header texts and list to the views in its inflated layout. Each
 * view is looked up by ID, and the lookup fails with the field's name if the view is absent or of
 * another class. unbind drops the fragment reference and then nulls the three fields, so a second
 * call throws.
 */
package com.torlenex.k12study.mine.student.question;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.MRecyclerView;

public class FragTeacherComment_ViewBinding implements Unbinder {
  private FragTeacherComment target;

  public FragTeacherComment_ViewBinding(FragTeacherComment target, View source) {
    this.target = target;

    target.tvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'tvCommend'", TextView.class);
    target.goodRate = Utils.findRequiredViewAsType(source, R.id.good_rate, "field 'goodRate'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
  }

  @Override
  public void unbind() {
    FragTeacherComment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommend = null;
    target.goodRate = null;
    target.rv = null;
  }
}
