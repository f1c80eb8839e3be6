/*
 * Binds and later clears FragMore's single RecyclerView. findRequiredViewAsType throws if rvMore
 * is missing or is not a RecyclerView, and unbind throws on a second call because target is
 * already null.
 */
package com.torlenex.k12study.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class FragMore_ViewBinding implements Unbinder {
  private FragMore target;

  public FragMore_ViewBinding(FragMore target, View source) {
    this.target = target;

    target.mRvMore = Utils.findRequiredViewAsType(source, R.id.rvMore, "field 'mRvMore'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMore = null;
  }
}
