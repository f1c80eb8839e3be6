/*
 * Connects a pay-record row's views to the fields of AdapterPayRecord.Holder and later detaches
 * them. The constructor looks up each view by ID inside the row's root view and stores it on the
 * holder. unbind first drops the holder reference and then nulls every field, so it can run only
 * once per binding.
 */
package com.torlenex.k12study.mine.student.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.RoundImageView;

public class AdapterPayRecord$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null value is what marks the bindings
   * as cleared.
   */
  private AdapterPayRecord.Holder target;

  public AdapterPayRecord$Holder_ViewBinding(AdapterPayRecord.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or the view is not of the given class,
    // and the message names the field.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterPayRecord.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivType = null;
    target.tvLevel = null;
    target.tvName = null;
    target.ivGrade = null;
    target.tvGrade = null;
    target.tvIntro = null;
    target.tvStatus = null;
    target.tvDate = null;
  }
}
