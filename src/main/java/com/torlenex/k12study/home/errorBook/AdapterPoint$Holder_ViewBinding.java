/*
 * Fills the cover image, title, intro text and play button of a knowledge-point row in
 * AdapterPoint.Holder, looking each one up by id and checking its type, and releases them in
 * unbind. Calling unbind again throws IllegalStateException, since the stored target is already
 * null.
 */
package com.torlenex.k12study.home.errorBook;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterPoint$Holder_ViewBinding implements Unbinder {
  private AdapterPoint.Holder target;

  public AdapterPoint$Holder_ViewBinding(AdapterPoint.Holder target, View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'mTvIntro'", TextView.class);
    target.mBtnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'mBtnPlay'", Button.class);
  }

  @Override
  public void unbind() {
    AdapterPoint.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvIntro = null;
    target.mBtnPlay = null;
  }
}
