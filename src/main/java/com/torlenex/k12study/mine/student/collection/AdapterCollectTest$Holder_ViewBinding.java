/*
 * Fills the six view fields of an AdapterCollectTest.Holder from a row view and nulls them on
 * unbind. Each lookup fails when its id is absent from the row layout or names a view of another
 * class. So title and tvAnswer must be FlexibleRichTextView widgets, and checkbox a plain
 * CheckBox.
 */
package com.torlenex.k12study.mine.student.collection;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;

public class AdapterCollectTest$Holder_ViewBinding implements Unbinder {
  private AdapterCollectTest.Holder target;

  public AdapterCollectTest$Holder_ViewBinding(AdapterCollectTest.Holder target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.flexibleRichImg = Utils.findRequiredViewAsType(source, R.id.flexibleRichImg, "field 'flexibleRichImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FlexibleRichTextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", FlexibleRichTextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    AdapterCollectTest.Holder target = this.target;
    // Dropping target before the fields are cleared makes a repeated unbind throw here rather than
    // touch the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.data = null;
    target.flexibleRichImg = null;
    target.title = null;
    target.tvAnswer = null;
    target.btnCancel = null;
  }
}
