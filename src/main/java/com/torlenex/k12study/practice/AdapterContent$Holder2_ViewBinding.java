/*
 * Looks up Holder2's tag1 text view and rvPoint list inside the item view and assigns them to the
 * holder; unbind nulls both fields and the target, so calling it twice throws.
 */
package com.torlenex.k12study.practice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterContent$Holder2_ViewBinding implements Unbinder {
  private AdapterContent.Holder2 target;

  @UiThread
  public AdapterContent$Holder2_ViewBinding(AdapterContent.Holder2 target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type.
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.rvPoint = Utils.findRequiredViewAsType(source, R.id.rvPoint, "field 'rvPoint'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterContent.Holder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag1 = null;
    target.rvPoint = null;
  }
}
