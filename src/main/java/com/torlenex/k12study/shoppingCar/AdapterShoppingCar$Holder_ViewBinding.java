/*
 * Connects the eight view fields of a shopping-cart row holder to the views in its row layout, and
 * clears them again. The constructor needs a row view that contains every listed id. unbind undoes
 * the binding once, and the holder's fields are null after it.
 */
package com.torlenex.k12study.shoppingCar;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.RoundCheckBox;
import com.dordafen.lib.widget.RoundImageView;

public class AdapterShoppingCar$Holder_ViewBinding implements Unbinder {
  private AdapterShoppingCar.Holder target;

  public AdapterShoppingCar$Holder_ViewBinding(AdapterShoppingCar.Holder target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class. It fails
    // with an exception quoting the field description if the view is absent or of another type.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", RoundCheckBox.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.tvOrignPrice = Utils.findRequiredViewAsType(source, R.id.tvOrignPrice, "field 'tvOrignPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterShoppingCar.Holder target = this.target;
    // The target is cleared before the fields, so a second unbind reaches this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.ivCover = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.tvPrice = null;
    target.layout = null;
    target.tvOrignPrice = null;
  }
}
