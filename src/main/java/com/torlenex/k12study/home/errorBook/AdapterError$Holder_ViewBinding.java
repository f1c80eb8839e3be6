/*
 * Looks up each view an error-book row needs inside an inflated item view and stores it in the
 * matching AdapterError.Holder field, then releases them in unbind. The constructor needs a view
 * that contains every listed id, and unbind may run only once afterwards.
 */
package com.torlenex.k12study.home.errorBook;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;

public class AdapterError$Holder_ViewBinding implements Unbinder {
  private AdapterError.Holder target;

  public AdapterError$Holder_ViewBinding(AdapterError.Holder target, View source) {
    this.target = target;

    // Utils.findRequiredView throws when the id is absent, and the quoted field description goes
    // into that error; the typed lookups below also fail if the view is not of the stated class.
    target.root = Utils.findRequiredView(source, R.id.rlRoot, "field 'root'");
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FlexibleRichTextView.class);
    target.flexibleRichImg = Utils.findRequiredViewAsType(source, R.id.flexibleRichImg, "field 'flexibleRichImg'", ImageView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", FlexibleRichTextView.class);
    target.btnReview = Utils.findRequiredViewAsType(source, R.id.btnReview, "field 'btnReview'", Button.class);
  }

  @Override
  public void unbind() {
    AdapterError.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.data = null;
    target.title = null;
    target.flexibleRichImg = null;
    target.tvAnswer = null;
    target.btnReview = null;
  }
}
