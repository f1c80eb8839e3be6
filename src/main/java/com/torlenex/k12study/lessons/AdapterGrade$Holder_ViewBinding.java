/*
 * Fills an AdapterGrade.Holder's text view and nested RecyclerView from its row view by id,
 * failing if either is missing, and nulls both on unbind; a second unbind throws.
 */
package com.torlenex.k12study.lessons;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterGrade$Holder_ViewBinding implements Unbinder {
  private AdapterGrade.Holder target;

  public AdapterGrade$Holder_ViewBinding(AdapterGrade.Holder target, View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdapterGrade.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call fail the check above.
    this.target = null;

    target.mTv = null;
    target.mRv = null;
  }
}
