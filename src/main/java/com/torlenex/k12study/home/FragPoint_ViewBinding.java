/*
 * Binds FragPoint's mRvPoint from the rvPoint id, throwing if that view is absent or of another
 * type, and clears it in unbind. Clearing target first makes any second unbind call throw.
 */
package com.torlenex.k12study.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class FragPoint_ViewBinding implements Unbinder {
  private FragPoint target;

  public FragPoint_ViewBinding(FragPoint target, View source) {
    this.target = target;

    target.mRvPoint = Utils.findRequiredViewAsType(source, R.id.rvPoint, "field 'mRvPoint'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragPoint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPoint = null;
  }
}
