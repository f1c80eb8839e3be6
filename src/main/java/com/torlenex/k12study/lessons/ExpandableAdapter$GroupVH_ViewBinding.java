/*
 * Binds the arrow image and title text of an ExpandableAdapter.GroupVH by id, throwing if the row
 * lacks either, and clears both on unbind. Because target is nulled first, a repeated unbind
 * throws IllegalStateException instead of clearing twice.
 */
package com.torlenex.k12study.lessons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ExpandableAdapter$GroupVH_ViewBinding implements Unbinder {
  private ExpandableAdapter.GroupVH target;

  public ExpandableAdapter$GroupVH_ViewBinding(ExpandableAdapter.GroupVH target, View source) {
    this.target = target;

    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableAdapter.GroupVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrow = null;
    target.tvTitle = null;
  }
}
