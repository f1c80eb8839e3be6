/*
 * Connects the tabLayout and viewPager fields of ActOrders to views looked up by id, and clears
 * them again on unbind.
 */
package com.torlenex.k12study.mine.student.oder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.google.android.material.tabs.TabLayout;

public class ActOrders_ViewBinding implements Unbinder {
  private ActOrders target;

  @UiThread
  public ActOrders_ViewBinding(ActOrders target) {
    // When no source view is given, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActOrders_ViewBinding(ActOrders target, View source) {
    this.target = target;

    // Throws if the id is not in the layout or the view found is not of the expected type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActOrders target = this.target;
    // A second unbind throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
