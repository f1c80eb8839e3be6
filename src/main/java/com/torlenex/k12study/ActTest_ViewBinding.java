/*
 * Wires ActTest's mAdIndicatorView from a source view and clears it in unbind. Binding fails when
 * the layout has no view with the indicator id.
 */
package com.torlenex.k12study;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordafen.lib.widget.AdIndicatorView;

public class ActTest_ViewBinding implements Unbinder {
  private ActTest target;

  public ActTest_ViewBinding(ActTest target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActTest_ViewBinding(ActTest target, View source) {
    this.target = target;

    target.mAdIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mAdIndicatorView'", AdIndicatorView.class);
  }

  @Override
  public void unbind() {
    ActTest target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdIndicatorView = null;
  }
}
