/*
 * Looks up the rv_apps RecyclerView in a container row and stores it on the HolderAppContainer.
 * Unbind nulls it again and throws IllegalStateException on a second call, since the first call
 * clears the target reference.
 */
package com.torlenex.k12study.home.topViewPager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterAppContainer$HolderAppContainer_ViewBinding implements Unbinder {
  private AdapterAppContainer.HolderAppContainer target;

  public AdapterAppContainer$HolderAppContainer_ViewBinding(
      AdapterAppContainer.HolderAppContainer target, View source) {
    this.target = target;

    target.rvApps = Utils.findRequiredViewAsType(source, R.id.rv_apps, "field 'rvApps'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdapterAppContainer.HolderAppContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApps = null;
  }
}
