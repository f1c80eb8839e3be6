/*
 * Wires the four views of an AdapterPractice.HolderTimuOption from an inflated row, Butter Knife
 * style: the constructor fills the holder's fields and unbind clears them once.
 */
package com.torlenex.k12study.practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;

public class AdapterPractice$HolderTimuOption_ViewBinding implements Unbinder {
  private AdapterPractice.HolderTimuOption target;

  public AdapterPractice$HolderTimuOption_ViewBinding(AdapterPractice.HolderTimuOption target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view has another type; the quoted
    // field name goes into that error message.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.ivError, "field 'ivError'", ImageView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", FlexibleRichTextView.class);
  }

  @Override
  public void unbind() {
    AdapterPractice.HolderTimuOption target = this.target;
    // A second unbind lands here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.ivError = null;
    target.tvOption = null;
    target.tvDesc = null;
  }
}
