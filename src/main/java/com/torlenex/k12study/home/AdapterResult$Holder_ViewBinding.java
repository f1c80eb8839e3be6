/*
 * Looks up the single text view of an AdapterResult holder by id and clears it on unbind. It
 * throws if unbind is called twice, because the target reference is cleared the first time.
 */
package com.torlenex.k12study.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterResult$Holder_ViewBinding implements Unbinder {
  private AdapterResult.Holder target;

  public AdapterResult$Holder_ViewBinding(AdapterResult.Holder target, View source) {
    this.target = target;

    // Fails fast if the row has no TextView with this id.
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterResult.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
