/*
 * Binds the three TextViews of a ColundAdapter.ViewHold from its item view by id, failing at
 * construction if any view is missing or of the wrong type. unbind clears those fields again.
 */
package com.torlenex.k12study.pack2.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ColundAdapter$ViewHold_ViewBinding implements Unbinder {
  private ColundAdapter.ViewHold target;

  @UiThread
  public ColundAdapter$ViewHold_ViewBinding(ColundAdapter.ViewHold target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tvErrorNum, "field 'tvErrorNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColundAdapter.ViewHold target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvContent = null;
    target.tvErrorNum = null;
  }
}
