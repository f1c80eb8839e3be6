package com.torlenex.k12study.mine.wallet.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

/**
 * Fills the recharge record list field from the fragment's root view and clears it again on unbind.
 */
public class RechargeRecordFragment_ViewBinding implements Unbinder {
  private RechargeRecordFragment target;

  /**
   * If source lacks recycler_view or it is not a RecyclerView, binding throws with the field name
   * in the message.
   */
  public RechargeRecordFragment_ViewBinding(RechargeRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RechargeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail on the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
