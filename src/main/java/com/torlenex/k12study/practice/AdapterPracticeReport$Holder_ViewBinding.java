/*
 * Binds and releases the single tv field of AdapterPracticeReport.Holder: the constructor looks it
 * up by id, and unbind clears it and fails if run twice.
 */
package com.torlenex.k12study.practice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterPracticeReport$Holder_ViewBinding implements Unbinder {
  private AdapterPracticeReport.Holder target;

  public AdapterPracticeReport$Holder_ViewBinding(AdapterPracticeReport.Holder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterPracticeReport.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind hit the check above.
    this.target = null;

    target.tv = null;
  }
}
