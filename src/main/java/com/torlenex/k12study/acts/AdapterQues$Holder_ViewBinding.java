/*
 * Fills in the two view fields of an AdapterQues.Holder from its row view by id and clears them
 * again on unbind, so the constructor has to run before anything reads the holder's fields.
 */
package com.torlenex.k12study.acts;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterQues$Holder_ViewBinding implements Unbinder {
  private AdapterQues.Holder target;

  public AdapterQues$Holder_ViewBinding(AdapterQues.Holder target, View source) {
    this.target = target;

    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterQues.Holder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutItem = null;
    target.tvText = null;
  }
}
