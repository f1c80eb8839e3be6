/*
 * Assigns the two row views of an AdapterCollection.Holder and nulls them on unbind. A missing
 * tv_type or layout id, or a view of the wrong class, makes the constructor fail.
 */
package com.torlenex.k12study.mine.student.collection;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterCollection$Holder_ViewBinding implements Unbinder {
  private AdapterCollection.Holder target;

  public AdapterCollection$Holder_ViewBinding(AdapterCollection.Holder target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterCollection.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.tvType = null;
    target.layout = null;
  }
}
