/*
 * Connects ActZuoti's bound fields and its layoutCol click to views under a given root, and undoes
 * both in unbind. The one-argument constructor uses the activity's decor view as that root. Each
 * lookup throws at once if a required view is missing or has the wrong type. unbind nulls target
 * first, so a second call throws.
 */
package com.torlenex.k12study.practice;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;

public class ActZuoti_ViewBinding implements Unbinder {
  private ActZuoti target;

  /**
   * Holds the layoutCol view only so unbind can clear its click listener.
   */
  private View view2131296854;

  @UiThread
  public ActZuoti_ViewBinding(ActZuoti target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActZuoti_ViewBinding(final ActZuoti target, View source) {
    this.target = target;

    View view;
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'next'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutCol, "method 'onViewClicked'");
    view2131296854 = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeats, and reach
    // onViewClicked with the clicked view, whose id that method switches on.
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
    ActZuoti target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTimer = null;
    target.next = null;
    target.tvCurrent = null;
    target.tvTotal = null;
    target.tvCollect = null;
    target.ivCollect = null;

    view2131296854.setOnClickListener(null);
    view2131296854 = null;
  }
}
