/*
 * Binds FragText's single RecyclerView from the root view by id and nulls it on unbind. A missing
 * rvMore view makes the constructor throw, and a second unbind throws IllegalStateException.
 */
package com.torlenex.k12study.lessons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class FragText_ViewBinding implements Unbinder {
  private FragText target;

  public FragText_ViewBinding(FragText target, View source) {
    this.target = target;

    target.mRvMore = Utils.findRequiredViewAsType(source, R.id.rvMore, "field 'mRvMore'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMore = null;
  }
}
