/*
 * Wires the cart fragment's views and clicks to its fields. The constructor looks up thirteen
 * views in the fragment's root view. For the six clickable ones it installs listeners that forward
 * to onViewClicked, and it keeps those six views so unbind can detach them. unbind may run only
 * once and nulls every field it set.
 */
package com.torlenex.k12study.shoppingCar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.torlenex.k12study.widget.RoundCheckBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragShoppingCar_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private FragShoppingCar target;

  /**
   * The click-bound views are kept only so unbind can remove their listeners.
   */
  private View backClickView;

  private View tvEditClickView;

  private View tvFinishClickView;

  private View tvBuyClickView;

  private View tvCollectClickView;

  private View tvDeleteClickView;

  public FragShoppingCar_ViewBinding(FragShoppingCar target, View source) {
    this.target = target;

    // mStatusBar is stored as a plain View, so no cast is needed.
    target.mStatusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'mStatusBar'");
    View view;
    // Each clickable view is looked up once as a View and cast for the field, and that same
    // instance gets the listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runs on the main thread,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    tvFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // checkbox and tvPriceAll have no click binding; the fragment sets the checkbox's change
    // listener itself.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", RoundCheckBox.class);
    target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tvPriceAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutBuy = Utils.findRequiredViewAsType(source, R.id.layout_buy, "field 'layoutBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three are looked up by type only and carry no click handling.
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragShoppingCar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call fails at the check above.
    this.target = null;

    target.mStatusBar = null;
    target.back = null;
    target.tvEdit = null;
    target.tvFinish = null;
    target.checkbox = null;
    target.tvPriceAll = null;
    target.tvBuy = null;
    target.layoutBuy = null;
    target.tvCollect = null;
    target.tvDelete = null;
    target.layoutEdit = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // The listeners are removed from the kept views, which still exist after the fragment's fields
    // are nulled. Without this, a click could still reach onViewClicked on an unbound fragment.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvEditClickView.setOnClickListener(null);
    tvEditClickView = null;
    tvFinishClickView.setOnClickListener(null);
    tvFinishClickView = null;
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
    tvCollectClickView.setOnClickListener(null);
    tvCollectClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
  }
}
