/*
 * Binds FragPoint's single RecyclerView from the root view by id and clears it on unbind. A
 * missing or mistyped rvPoint view makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.torlenex.k12study.lessons;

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
