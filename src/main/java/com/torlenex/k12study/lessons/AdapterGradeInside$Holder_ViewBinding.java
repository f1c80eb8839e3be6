/*
 * Finds the single text view of an AdapterGradeInside.Holder by id, failing if the layout lacks
 * it, and nulls it on unbind. Because the target is cleared first, a second unbind throws
 * IllegalStateException.
 */
package com.torlenex.k12study.lessons;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterGradeInside$Holder_ViewBinding implements Unbinder {
  private AdapterGradeInside.Holder target;

  public AdapterGradeInside$Holder_ViewBinding(AdapterGradeInside.Holder target, View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterGradeInside.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
