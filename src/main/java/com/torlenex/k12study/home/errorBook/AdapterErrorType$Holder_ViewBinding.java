/*
 * Finds the text and image views of an error-type item by id and assigns them to
 * AdapterErrorType.Holder, and unbind clears them again; a second unbind throws
 * IllegalStateException because the first one drops the target.
 */
package com.torlenex.k12study.home.errorBook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterErrorType$Holder_ViewBinding implements Unbinder {
  private AdapterErrorType.Holder target;

  public AdapterErrorType$Holder_ViewBinding(AdapterErrorType.Holder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterErrorType.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
  }
}
