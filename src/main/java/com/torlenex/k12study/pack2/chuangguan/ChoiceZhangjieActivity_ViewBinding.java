/*
 * Binds the views of ChoiceZhangjieActivity's layout into the activity's fields and sends clicks
 * on four of them to its onClick method. The constructor finds each required view by id and casts
 * it to the field's type. unbind later clears those fields and detaches the listeners, and it may
 * be called only once per binding.
 */
package com.torlenex.k12study.pack2.chuangguan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ChoiceZhangjieActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and a second unbind call is detected by that
   * null.
   */
  private ChoiceZhangjieActivity target;

  /**
   * This field and the three below keep the views that were given click listeners, so unbind can
   * remove those listeners.
   */
  private View view7f0901de;

  private View view7f0902f7;

  private View view7f0902d9;

  private View view7f0903bb;

  /**
   * Binds against the whole window by using the decor view as the root that is searched for every
   * id.
   */
  public ChoiceZhangjieActivity_ViewBinding(ChoiceZhangjieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is missing from source or the view has the
   * wrong type, so the layout must contain all twelve views.
   */
  public ChoiceZhangjieActivity_ViewBinding(final ChoiceZhangjieActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0901de = view;
    // The debouncing listener passes the click to the activity's shared onClick, which receives
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivLastPage = Utils.findRequiredViewAsType(source, R.id.iv_last_page, "field 'ivLastPage'", ImageView.class);
    target.ivNextPage = Utils.findRequiredViewAsType(source, R.id.iv_next_page, "field 'ivNextPage'", ImageView.class);
    target.llKeCheng = Utils.findRequiredViewAsType(source, R.id.llKeCheng, "field 'llKeCheng'", RelativeLayout.class);
    target.rvKemu = Utils.findRequiredViewAsType(source, R.id.rv_kemu, "field 'rvKemu'", RecyclerView.class);
    target.llKemu = Utils.findRequiredViewAsType(source, R.id.llKemu, "field 'llKemu'", LinearLayout.class);
    target.rvZhangjie = Utils.findRequiredViewAsType(source, R.id.rv_zhangjie, "field 'rvZhangjie'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llVip, "field 'llVip' and method 'onClick'");
    target.llVip = Utils.castView(view, R.id.llVip, "field 'llVip'", LinearLayout.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCuoti, "field 'llCuoti' and method 'onClick'");
    target.llCuoti = Utils.castView(view, R.id.llCuoti, "field 'llCuoti'", LinearLayout.class);
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvKecheng = Utils.findRequiredViewAsType(source, R.id.rv_kecheng, "field 'rvKecheng'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_nianji, "field 'rlNianji' and method 'onClick'");
    target.rlNianji = Utils.castView(view, R.id.rl_nianji, "field 'rlNianji'", RelativeLayout.class);
    view7f0903bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvNianji = Utils.findRequiredViewAsType(source, R.id.tv_nianji, "field 'tvNianji'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoiceZhangjieActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.ivLastPage = null;
    target.ivNextPage = null;
    target.llKeCheng = null;
    target.rvKemu = null;
    target.llKemu = null;
    target.rvZhangjie = null;
    target.llVip = null;
    target.llCuoti = null;
    target.rvKecheng = null;
    target.rlNianji = null;
    target.tvNianji = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
  }
}
