package com.torlenex.k12study.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.MRecyclerView;

/**
 * Fills the rebate list field from the fragment's root view and clears it again on unbind.
 */
public class FragRebateRecord_ViewBinding implements Unbinder {
  private FragRebateRecord target;

  public FragRebateRecord_ViewBinding(FragRebateRecord target, View source) {
    this.target = target;

    // Throws if the root view has no R.id.rv or if that view is not an MRecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
  }

  @Override
  public void unbind() {
    FragRebateRecord target = this.target;
    // A second unbind throws. The target is cleared before the field, so the binding keeps no hold
    // on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
