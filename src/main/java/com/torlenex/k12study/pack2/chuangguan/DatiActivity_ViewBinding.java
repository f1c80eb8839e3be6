/*
 * Binds DatiActivity's fields to views in its layout and sends four clicks to one handler. The
 * constructor looks up each id under the source view and sets the target's fields. It keeps the
 * four clickable views in fields of its own, because video and gray have no field on the activity
 * and unbind still has to clear their listeners. unbind nulls the target's fields, removes the
 * listeners and can run only once.
 */
package com.torlenex.k12study.pack2.chuangguan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

/**
 * Binds DatiActivity's views. back, video, btnSubmit and gray all go to onViewClicked(View).
 */
public class DatiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is caught.
   */
  private DatiActivity target;

  private View backView;
  private View videoView;
  private View btnSubmitView;
  private View grayView;

  @UiThread
  public DatiActivity_ViewBinding(DatiActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatiActivity_ViewBinding(final DatiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // so a layout without back fails here at bind time and not at the first click.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Each listener passes the clicked view on, so onViewClicked has to tell back, btnSubmit,
    // video and gray apart by id; ButterKnife's debouncing listener drops repeated taps that
    // arrive before the earlier click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.indexes = Utils.findRequiredViewAsType(source, R.id.indexes, "field 'indexes'", TextView.class);
    target.topicType = Utils.findRequiredViewAsType(source, R.id.topic_type, "field 'topicType'", TextView.class);
    target.starList = Utils.findRequiredViewAsType(source, R.id.star_list, "field 'starList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", ImageView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vpShiti = Utils.findRequiredViewAsType(source, R.id.vp_shiti, "field 'vpShiti'", ViewPager2.class);
    // video is only given a listener; the activity holds no field for it, so videoView is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.video, "method 'onViewClicked'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gray, "method 'onViewClicked'");
    grayView = view;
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
    DatiActivity target = this.target;
    // A second unbind throws rather than failing on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.indexes = null;
    target.topicType = null;
    target.starList = null;
    target.btnSubmit = null;
    target.vpShiti = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous classes.
    backView.setOnClickListener(null);
    backView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    grayView.setOnClickListener(null);
    grayView = null;
  }
}
