/*
 * Assigns an AdapterPointHome holder's number and title views from the row by id, and releases
 * them on unbind. Unbinding a second time throws, because the first unbind clears the stored
 * target.
 */
package com.torlenex.k12study.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterPointHome$Holder_ViewBinding implements Unbinder {
  private AdapterPointHome.Holder target;

  public AdapterPointHome$Holder_ViewBinding(AdapterPointHome.Holder target, View source) {
    this.target = target;

    // The quoted field names are only used in the exception thrown when a view is missing or has
    // the wrong type.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterPointHome.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvTitle = null;
  }
}
