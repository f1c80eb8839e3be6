/*
 * Binds FragMsg's list and refresh layout from the given root view and sends taps on the read-all
 * button to readAll through a debounced listener; unbind clears both fields and detaches the
 * listener.
 */
package com.torlenex.k12study.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dordafen.lib.widget.MRecyclerView;

public class FragMsg_ViewBinding implements Unbinder {
  private FragMsg target;

  private View readAllView;

  /**
   * Unlike the activity binding, the root view must be passed in, and FragMsg passes its
   * _rootView.
   */
  public FragMsg_ViewBinding(final FragMsg target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_read_all, "method 'readAll'");
    readAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readAll();
      }
    });
  }

  @Override
  public void unbind() {
    FragMsg target = this.target;
    // A second unbind throws, so FragMsg must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefresh = null;

    readAllView.setOnClickListener(null);
    readAllView = null;
  }
}
