/*
 * Connects ActChooseSubject to its layout. The constructor looks up the search field and the nine
 * subject tiles, stores the field into the activity, and gives each tile a debounced click
 * listener that forwards to onViewClicked. unbind reverses this by clearing the activity field and
 * every tile listener, and it can run only once per binding.
 */
package com.torlenex.k12study.mine.student.question;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActChooseSubject_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  private ActChooseSubject target;

  /**
   * Each tile view is kept so that unbind can remove its listener later, since the activity itself
   * has no field for these tiles.
   */
  private View yuwenView;
  private View shuxueView;
  private View yingyuView;
  private View wuluView;
  private View huaxueView;
  private View shengwuView;
  private View lishiView;
  private View diliView;
  private View zhengzhiView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ActChooseSubject_ViewBinding(ActChooseSubject target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActChooseSubject_ViewBinding(final ActChooseSubject target, View source) {
    this.target = target;

    // Utils.findRequiredView throws when an id is absent from the layout, so a layout missing any
    // of these ten views fails here rather than at click time.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_yuwen, "method 'onViewClicked'");
    yuwenView = view;
    // The debouncing listener drops clicks that arrive before the re-enable it posts has run, so a
    // quick double tap on a tile normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shuxue, "method 'onViewClicked'");
    shuxueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yingyu, "method 'onViewClicked'");
    yingyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wulu, "method 'onViewClicked'");
    wuluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_huaxue, "method 'onViewClicked'");
    huaxueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shengwu, "method 'onViewClicked'");
    shengwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_lishi, "method 'onViewClicked'");
    lishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dili, "method 'onViewClicked'");
    diliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zhengzhi, "method 'onViewClicked'");
    zhengzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else, so a repeated
    // call hits the exception instead of touching views that are already cleared.
    ActChooseSubject target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;

    // Removing each listener drops the anonymous listener's hold on the activity, so a view that
    // outlives the screen does not keep the activity reachable.
    yuwenView.setOnClickListener(null);
    yuwenView = null;
    shuxueView.setOnClickListener(null);
    shuxueView = null;
    yingyuView.setOnClickListener(null);
    yingyuView = null;
    wuluView.setOnClickListener(null);
    wuluView = null;
    huaxueView.setOnClickListener(null);
    huaxueView = null;
    shengwuView.setOnClickListener(null);
    shengwuView = null;
    lishiView.setOnClickListener(null);
    lishiView = null;
    diliView.setOnClickListener(null);
    diliView = null;
    zhengzhiView.setOnClickListener(null);
    zhengzhiView = null;
  }
}
