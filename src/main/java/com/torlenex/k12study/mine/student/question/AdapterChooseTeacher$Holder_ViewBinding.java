/*
 * Fills the nine view fields of AdapterChooseTeacher.Holder from one list item's view tree and
 * clears them again on unbind. It sets only field references and installs no click listeners.
 */
package com.torlenex.k12study.mine.student.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.RoundImageView;

public class AdapterChooseTeacher$Holder_ViewBinding implements Unbinder {
  private AdapterChooseTeacher.Holder target;

  /**
   * source is the item view. Each lookup throws if its id is missing or has another type, so the
   * item layout must provide all nine.
   */
  public AdapterChooseTeacher$Holder_ViewBinding(AdapterChooseTeacher.Holder target, View source) {
    this.target = target;

    // Bound as RoundImageView to match the type the Holder declares for ivCover.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterChooseTeacher.Holder target = this.target;
    // After the first unbind target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivType = null;
    target.tvName = null;
    target.ivGrade = null;
    target.tvLevel = null;
    target.tvGrade = null;
    target.tvIntro = null;
    target.tvPrice = null;
    target.tvNum = null;
  }
}
