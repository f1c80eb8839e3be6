/*
 * Connects an AdapterTeacher holder's cover image and title views to their ids in the row, and
 * clears them on unbind. The stored target is nulled on the first unbind, so a repeated call
 * throws.
 */
package com.torlenex.k12study.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterTeacher$Holder_ViewBinding implements Unbinder {
  private AdapterTeacher.Holder target;

  public AdapterTeacher$Holder_ViewBinding(AdapterTeacher.Holder target, View source) {
    this.target = target;

    // Requires an ImageView with this id; a missing or mistyped view raises an exception naming
    // the field.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterTeacher.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
  }
}
