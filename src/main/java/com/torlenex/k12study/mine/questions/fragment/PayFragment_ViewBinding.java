/*
 * Wires a PayFragment to views found under a root view that the caller supplies, using
 * ButterKnife's helpers. The constructor looks up five clickable RelativeLayouts, stores each on
 * the fragment and in a private field, and routes all their clicks to the fragment's single
 * onViewClicked, which has to tell them apart by view id. It then stores a RecyclerView, a
 * SmartRefreshLayout and five TextViews on the fragment. unbind reverses this once: it clears the
 * fragment's fields and detaches the click listeners, and a second call throws.
 */
package com.torlenex.k12study.mine.questions.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PayFragment target;

  /**
   * Kept only so unbind can remove the listener attached here; the fragment's own field holds the
   * same view, cast to RelativeLayout.
   */
  private View xueduanClick;
  private View nianjiClick;
  private View kemuClick;
  private View dajiejueClick;
  private View paizhaoshaotiClick;

  @UiThread
  public PayFragment_ViewBinding(final PayFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.xueduan_rl, "field 'xueduanRl' and method 'onViewClicked'");
    target.xueduanRl = Utils.castView(view, R.id.xueduan_rl, "field 'xueduanRl'", RelativeLayout.class);
    xueduanClick = view;
    // The debouncing listener filters rapid repeated clicks before doClick hands the tapped view
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nianji_rl, "field 'nianjiRl' and method 'onViewClicked'");
    target.nianjiRl = Utils.castView(view, R.id.nianji_rl, "field 'nianjiRl'", RelativeLayout.class);
    nianjiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kemu_rl, "field 'kemuRl' and method 'onViewClicked'");
    target.kemuRl = Utils.castView(view, R.id.kemu_rl, "field 'kemuRl'", RelativeLayout.class);
    kemuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dajiejue_rl, "field 'dajiejueRl' and method 'onViewClicked'");
    target.dajiejueRl = Utils.castView(view, R.id.dajiejue_rl, "field 'dajiejueRl'", RelativeLayout.class);
    dajiejueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paizhaoshaoti_rl, "field 'paizhaoshaotiRl' and method 'onViewClicked'");
    target.paizhaoshaotiRl = Utils.castView(view, R.id.paizhaoshaoti_rl, "field 'paizhaoshaotiRl'", RelativeLayout.class);
    paizhaoshaotiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listeners, so unbind only nulls their fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvXueduan = Utils.findRequiredViewAsType(source, R.id.tvXueduan, "field 'tvXueduan'", TextView.class);
    target.tvNianji = Utils.findRequiredViewAsType(source, R.id.tvNianji, "field 'tvNianji'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvPaizhao = Utils.findRequiredViewAsType(source, R.id.tvPaizhao, "field 'tvPaizhao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFragment target = this.target;
    // Checked before anything is nulled, so a second call fails at once instead of dereferencing
    // the already-cleared click fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xueduanRl = null;
    target.nianjiRl = null;
    target.kemuRl = null;
    target.dajiejueRl = null;
    target.paizhaoshaotiRl = null;
    target.recyclerView = null;
    target.tvXueduan = null;
    target.tvNianji = null;
    target.tvSubject = null;
    target.refreshLayout = null;
    target.tvType = null;
    target.tvPaizhao = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer keep it reachable.
    xueduanClick.setOnClickListener(null);
    xueduanClick = null;
    nianjiClick.setOnClickListener(null);
    nianjiClick = null;
    kemuClick.setOnClickListener(null);
    kemuClick = null;
    dajiejueClick.setOnClickListener(null);
    dajiejueClick = null;
    paizhaoshaotiClick.setOnClickListener(null);
    paizhaoshaotiClick = null;
  }
}
