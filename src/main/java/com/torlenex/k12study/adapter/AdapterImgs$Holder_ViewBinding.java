package com.torlenex.k12study.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterImgs$Holder_ViewBinding implements Unbinder {
  private AdapterImgs.Holder target;

  public AdapterImgs$Holder_ViewBinding(AdapterImgs.Holder target, View source) {
    this.target = target;

    // Both lookups are required, so a row missing either id fails while this binding is being
    // constructed.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterImgs.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.close = null;
  }
}
