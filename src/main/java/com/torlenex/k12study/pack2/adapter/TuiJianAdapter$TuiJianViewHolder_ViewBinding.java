/*
 * Connects a TuiJianViewHolder's five annotated fields to the views in its item layout, and later
 * clears them. The constructor looks up each view by id in the source view. unbind nulls all five
 * fields and may run only once.
 */
package com.torlenex.k12study.pack2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class TuiJianAdapter$TuiJianViewHolder_ViewBinding implements Unbinder {
  private TuiJianAdapter.TuiJianViewHolder target;

  public TuiJianAdapter$TuiJianViewHolder_ViewBinding(TuiJianAdapter.TuiJianViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent or the view has another type, and
    // the quoted text names the field in that message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvJie = Utils.findRequiredViewAsType(source, R.id.tvJie, "field 'tvJie'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvJieTotal = Utils.findRequiredViewAsType(source, R.id.tvJieTotal, "field 'tvJieTotal'", TextView.class);
    target.tvZhang = Utils.findRequiredViewAsType(source, R.id.tvZhang, "field 'tvZhang'", TextView.class);
  }

  @Override
  public void unbind() {
    TuiJianAdapter.TuiJianViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvJie = null;
    target.tvSubject = null;
    target.tvJieTotal = null;
    target.tvZhang = null;
  }
}
