/*
 * Connects an AdapterUnitResult.Holder to the three views of its row. The constructor looks each
 * view up by id in the source view and stores it on the holder, and unbind later clears them. Each
 * lookup is required, so a missing id or a view of the wrong type fails at construction.
 */
package com.torlenex.k12study.home.learnTools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterUnitResult$Holder_ViewBinding implements Unbinder {
  private AdapterUnitResult.Holder target;

  public AdapterUnitResult$Holder_ViewBinding(AdapterUnitResult.Holder target, View source) {
    this.target = target;

    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterUnitResult.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnit = null;
    target.tvNum = null;
    target.ivCopy = null;
  }
}
