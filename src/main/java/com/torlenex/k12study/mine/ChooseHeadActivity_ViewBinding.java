/*
 * Binds ChooseHeadActivity's views from its layout: it finds the recycler view and attaches click
 * listeners to the back and commit buttons, and unbind undoes all of this.
 */
package com.torlenex.k12study.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ChooseHeadActivity_ViewBinding implements Unbinder {
  private ChooseHeadActivity target;

  private View backView;
  private View commitView;

  public ChooseHeadActivity_ViewBinding(ChooseHeadActivity target) {
    // The window's decor view is the root searched, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseHeadActivity_ViewBinding(final ChooseHeadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names the field or method if the id is missing
    // from the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap does not
    // call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'commit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseHeadActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The listeners are detached so the views no longer refer to the activity.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
