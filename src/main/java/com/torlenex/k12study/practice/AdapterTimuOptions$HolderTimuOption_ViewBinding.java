/*
 * Binds the five views of AdapterTimuOptions.HolderTimuOption from an inflated row and clears them
 * on unbind; both AdapterTimuOptions and AdapterPractice build this holder type.
 */
package com.torlenex.k12study.practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;

public class AdapterTimuOptions$HolderTimuOption_ViewBinding implements Unbinder {
  private AdapterTimuOptions.HolderTimuOption target;

  public AdapterTimuOptions$HolderTimuOption_ViewBinding(AdapterTimuOptions.HolderTimuOption target,
      View source) {
    this.target = target;

    // ivRight and ivError are fetched as RelativeLayout, so the layout must put these ids on a
    // RelativeLayout or a subclass, or the type check in the lookup fails.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", RelativeLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.ivError, "field 'ivError'", RelativeLayout.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", FlexibleRichTextView.class);
    target.flexibleRichImg = Utils.findRequiredViewAsType(source, R.id.flexibleRichImg, "field 'flexibleRichImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterTimuOptions.HolderTimuOption target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.ivRight = null;
    target.ivError = null;
    target.tvOption = null;
    target.tvDesc = null;
    target.flexibleRichImg = null;
  }
}
