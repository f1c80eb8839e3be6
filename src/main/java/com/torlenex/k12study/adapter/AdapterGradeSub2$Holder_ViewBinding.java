package com.torlenex.k12study.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

/**
 * Binds the one checkbox in item_grade_sub; a missing id throws on creation.
 */
public class AdapterGradeSub2$Holder_ViewBinding implements Unbinder {
  private AdapterGradeSub2.Holder target;

  public AdapterGradeSub2$Holder_ViewBinding(AdapterGradeSub2.Holder target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AdapterGradeSub2.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the checkbox so the holder drops its view reference.
    target.checkbox = null;
  }
}
