/*
 * Binds an ActLogin's required status-bar view to its field and clears that field on unbind; the
 * one-argument constructor searches from the window's decor view.
 */
package com.torlenex.k12study.loginRegister;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActLogin_ViewBinding implements Unbinder {
  private ActLogin target;

  public ActLogin_ViewBinding(ActLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActLogin_ViewBinding(ActLogin target, View source) {
    this.target = target;

    target.vStatusBar = Utils.findRequiredView(source, R.id.v_statusBar, "field 'vStatusBar'");
  }

  @Override
  public void unbind() {
    ActLogin target = this.target;
    // Nulling the target on the first call makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatusBar = null;
  }
}
