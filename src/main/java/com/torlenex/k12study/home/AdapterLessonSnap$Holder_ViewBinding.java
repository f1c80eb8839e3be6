/*
 * Connects the ten annotated views of an AdapterLessonSnap holder to their ids in the inflated
 * row, and clears them again on unbind. ButterKnife finds this class by the holder's class name
 * plus the _ViewBinding suffix when a holder is bound. The constructor fills every field at once,
 * and unbind reverses that exactly one time.
 */
package com.torlenex.k12study.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class AdapterLessonSnap$Holder_ViewBinding implements Unbinder {
  private AdapterLessonSnap.Holder target;

  public AdapterLessonSnap$Holder_ViewBinding(AdapterLessonSnap.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from the row or the view
    // has another type. The quoted field name appears in that error message.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'mTvPrice'", TextView.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'mTvOldPrice'", TextView.class);
    target.mLayoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'mLayoutImg'", LinearLayout.class);
    target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'mBtnBuy'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterLessonSnap.Holder target = this.target;
    // A second unbind throws instead of doing nothing, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer keeps the row's views alive after unbind.
    target.mTvType = null;
    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTv1 = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
    target.mLayoutImg = null;
    target.mBtnBuy = null;
    target.mProgress = null;
    target.mTvProgress = null;
  }
}
