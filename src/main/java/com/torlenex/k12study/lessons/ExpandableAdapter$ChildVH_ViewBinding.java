/*
 * Finds the six views of an ExpandableAdapter.ChildVH by id in its row view, failing with an error
 * that names the field if any is missing, and nulls them all on unbind. The two dividers and v1
 * are taken as plain View; the rest are cast to TextView or ImageView. unbind may run once, and a
 * second call throws.
 */
package com.torlenex.k12study.lessons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ExpandableAdapter$ChildVH_ViewBinding implements Unbinder {
  private ExpandableAdapter.ChildVH target;

  public ExpandableAdapter$ChildVH_ViewBinding(ExpandableAdapter.ChildVH target, View source) {
    this.target = target;

    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpandableAdapter.ChildVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.line2 = null;
    target.v1 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.ivPlay = null;
  }
}
