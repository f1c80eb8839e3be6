/*
 * Binds the level tag, title and practice button of a RecommendBean row into AdapterMore.Holder by
 * id, failing in the constructor if a required view is missing; unbind nulls the three fields and
 * throws if called twice.
 */
package com.torlenex.k12study.home.errorBook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterMore$Holder_ViewBinding implements Unbinder {
  private AdapterMore.Holder target;

  public AdapterMore$Holder_ViewBinding(AdapterMore.Holder target, View source) {
    this.target = target;

    target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'mIvLevel'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // The practice button is kept as a plain View, so no type check is made on it.
    target.mBtnPractice = Utils.findRequiredView(source, R.id.btnPractice, "field 'mBtnPractice'");
  }

  @Override
  public void unbind() {
    AdapterMore.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLevel = null;
    target.mTvTitle = null;
    target.mBtnPractice = null;
  }
}
