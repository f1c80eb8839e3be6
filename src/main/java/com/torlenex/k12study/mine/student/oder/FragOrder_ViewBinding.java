/*
 * Connects the rv and smartRefresh fields of FragOrder to views in the fragment's root view, and
 * clears them on unbind.
 */
package com.torlenex.k12study.mine.student.oder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dordafen.lib.widget.MRecyclerView;

public class FragOrder_ViewBinding implements Unbinder {
  private FragOrder target;

  @UiThread
  public FragOrder_ViewBinding(FragOrder target, View source) {
    this.target = target;

    // Both lookups are required, so an absent id or a view of another type throws here.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragOrder target = this.target;
    // FragOrder.onDestroy calls unbind once, and a second call would throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefresh = null;
  }
}
