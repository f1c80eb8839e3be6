/*
 * Connects the views of a FreeFragment layout to the fragment's fields and sends taps on eight row
 * containers to its onViewClicked, in the form of a ButterKnife binder. The constructor looks up
 * each view by id in the given root, casts it and assigns it to the fragment. For the eight
 * clickable rows it also keeps the view in a private field, so that unbind can later detach the
 * listener. unbind must be called at most once: it clears the fragment's view fields and the
 * listeners, and a second call throws.
 */
package com.torlenex.k12study.mine.questions.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment only between construction and unbind; a null target is how unbind tells that
 * the bindings were already cleared.
 */
public class FreeFragment_ViewBinding implements Unbinder {
  private FreeFragment target;

  /**
   * Each of the eight View fields below keeps a clickable row found in the constructor, so that
   * unbind can remove its click listener; unbind then sets them to null as well.
   */
  private View xueduanRlView;

  private View nianjiRlView;

  private View kemuRlView;

  private View dajiejueRlView;

  private View paizhaoshaotiRlView;

  private View xzZhangRlView;

  private View xzJieRlView;

  private View xzKeshiRlView;

  /**
   * Every lookup uses the required variant, so a layout missing any of these ids fails here with
   * an exception that names the field, instead of leaving a null field behind; the description
   * strings are used only in that message.
   */
  public FreeFragment_ViewBinding(final FreeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.xueduan_rl, "field 'xueduanRl' and method 'onViewClicked'");
    target.xueduanRl = Utils.castView(view, R.id.xueduan_rl, "field 'xueduanRl'", RelativeLayout.class);
    xueduanRlView = view;
    // DebouncingOnClickListener passes a tap to doClick only when no earlier tap is still pending,
    // so a quick double tap calls onViewClicked once; all eight rows share that one handler, which
    // tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nianji_rl, "field 'nianjiRl' and method 'onViewClicked'");
    target.nianjiRl = Utils.castView(view, R.id.nianji_rl, "field 'nianjiRl'", RelativeLayout.class);
    nianjiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kemu_rl, "field 'kemuRl' and method 'onViewClicked'");
    target.kemuRl = Utils.castView(view, R.id.kemu_rl, "field 'kemuRl'", RelativeLayout.class);
    kemuRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dajiejue_rl, "field 'dajiejueRl' and method 'onViewClicked'");
    target.dajiejueRl = Utils.castView(view, R.id.dajiejue_rl, "field 'dajiejueRl'", RelativeLayout.class);
    dajiejueRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paizhaoshaoti_rl, "field 'paizhaoshaotiRl' and method 'onViewClicked'");
    target.paizhaoshaotiRl = Utils.castView(view, R.id.paizhaoshaoti_rl, "field 'paizhaoshaotiRl'", RelativeLayout.class);
    paizhaoshaotiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz_zhang_rl, "field 'xzZhangRl' and method 'onViewClicked'");
    target.xzZhangRl = Utils.castView(view, R.id.xz_zhang_rl, "field 'xzZhangRl'", RelativeLayout.class);
    xzZhangRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz_jie_rl, "field 'xzJieRl' and method 'onViewClicked'");
    target.xzJieRl = Utils.castView(view, R.id.xz_jie_rl, "field 'xzJieRl'", RelativeLayout.class);
    xzJieRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz_keshi_rl, "field 'xzKeshiRl' and method 'onViewClicked'");
    target.xzKeshiRl = Utils.castView(view, R.id.xz_keshi_rl, "field 'xzKeshiRl'", RelativeLayout.class);
    xzKeshiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so each is looked up and cast in one step and needs no entry
    // among the saved View fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvXueDuan = Utils.findRequiredViewAsType(source, R.id.tvXueDuan, "field 'tvXueDuan'", TextView.class);
    target.tvNianji = Utils.findRequiredViewAsType(source, R.id.tvNianji, "field 'tvNianji'", TextView.class);
    target.tvKemu = Utils.findRequiredViewAsType(source, R.id.tvKemu, "field 'tvKemu'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvPaizhao = Utils.findRequiredViewAsType(source, R.id.tvPaizhao, "field 'tvPaizhao'", TextView.class);
    target.tvZhang = Utils.findRequiredViewAsType(source, R.id.tvZhang, "field 'tvZhang'", TextView.class);
    target.tvJie = Utils.findRequiredViewAsType(source, R.id.tvJie, "field 'tvJie'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tvKeshi, "field 'tvKeshi'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is read and set to null before any field is cleared, so a second unbind finds null
    // and throws rather than clearing twice.
    FreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xueduanRl = null;
    target.nianjiRl = null;
    target.kemuRl = null;
    target.dajiejueRl = null;
    target.paizhaoshaotiRl = null;
    target.xzZhangRl = null;
    target.xzJieRl = null;
    target.xzKeshiRl = null;
    target.recyclerView = null;
    target.tvXueDuan = null;
    target.tvNianji = null;
    target.tvKemu = null;
    target.tvType = null;
    target.tvPaizhao = null;
    target.tvZhang = null;
    target.tvJie = null;
    target.tvKeshi = null;
    target.refreshLayout = null;

    // Every listener captured target, so removing each one drops the listener's hold on the
    // fragment; the saved views are then set to null too.
    xueduanRlView.setOnClickListener(null);
    xueduanRlView = null;
    nianjiRlView.setOnClickListener(null);
    nianjiRlView = null;
    kemuRlView.setOnClickListener(null);
    kemuRlView = null;
    dajiejueRlView.setOnClickListener(null);
    dajiejueRlView = null;
    paizhaoshaotiRlView.setOnClickListener(null);
    paizhaoshaotiRlView = null;
    xzZhangRlView.setOnClickListener(null);
    xzZhangRlView = null;
    xzJieRlView.setOnClickListener(null);
    xzJieRlView = null;
    xzKeshiRlView.setOnClickListener(null);
    xzKeshiRlView = null;
  }
}
