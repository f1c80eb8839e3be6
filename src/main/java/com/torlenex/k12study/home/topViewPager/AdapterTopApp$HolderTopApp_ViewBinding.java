/*
 * Binds the icon and name views of one top-app grid cell to a HolderTopApp by id, failing at
 * construction if either is absent or of the wrong type. Unbind clears both fields and throws if
 * the bindings were already cleared.
 */
package com.torlenex.k12study.home.topViewPager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterTopApp$HolderTopApp_ViewBinding implements Unbinder {
  private AdapterTopApp.HolderTopApp target;

  public AdapterTopApp$HolderTopApp_ViewBinding(AdapterTopApp.HolderTopApp target, View source) {
    this.target = target;

    target.appIcon = Utils.findRequiredViewAsType(source, R.id.appIcon, "field 'appIcon'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.appName, "field 'appName'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterTopApp.HolderTopApp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIcon = null;
    target.appName = null;
  }
}
