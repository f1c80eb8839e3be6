/*
 * Assigns the eight view fields of AdapterLesson.Holder by id from one lesson item's view tree and
 * nulls them on unbind. No listeners are set here, because AdapterLesson attaches them on each
 * bind.
 */
package com.torlenex.k12study.mine.student.question;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.dordafen.lib.widget.RoundImageView;

public class AdapterLesson$Holder_ViewBinding implements Unbinder {
  private AdapterLesson.Holder target;

  /**
   * Each lookup fails with the quoted field name if its id is missing or the view has another
   * type.
   */
  public AdapterLesson$Holder_ViewBinding(AdapterLesson.Holder target, View source) {
    this.target = target;

    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCountHours = Utils.findRequiredViewAsType(source, R.id.tv_count_hours, "field 'tvCountHours'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    // item is the RelativeLayout that AdapterLesson uses as the whole-row click target.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterLesson.Holder target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecommend = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvCountHours = null;
    target.ivHead = null;
    target.tvPrice = null;
    target.btnBuy = null;
    target.item = null;
  }
}
