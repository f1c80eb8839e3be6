/*
 * Fills the eight view fields of an AdapterCollectLesson.Holder from a row view and clears them on
 * unbind. Each lookup uses findRequiredViewAsType, which fails when the id is missing from the row
 * layout or the view has another class. item_collect_lesson must therefore keep every one of these
 * ids with the matching widget type. No click listeners are set here; the adapter attaches them
 * while binding each row.
 */
package com.torlenex.k12study.mine.student.collection;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.RoundCheckBox;
import com.dordafen.lib.widget.RoundImageView;

public class AdapterCollectLesson$Holder_ViewBinding implements Unbinder {
  private AdapterCollectLesson.Holder target;

  public AdapterCollectLesson$Holder_ViewBinding(AdapterCollectLesson.Holder target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", RoundCheckBox.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    // The id here is tv_Time with a capital T, unlike the other ids, and it has to match the
    // layout exactly.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AdapterCollectLesson.Holder target = this.target;
    // Guards against a second unbind after the target has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.ivCover = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.tvPrice = null;
    target.btnCancel = null;
    target.layout = null;
  }
}
