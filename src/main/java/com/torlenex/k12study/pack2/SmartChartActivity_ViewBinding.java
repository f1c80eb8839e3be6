/*
 * Connects SmartChartActivity to its layout by looking up each annotated view by id, storing it in
 * the matching field and routing clicks on the start and end date views to onViewClicked. Both
 * date views are also kept in fields of their own so unbind can detach their listeners. unbind
 * then nulls every view field and works only once per binding.
 */
package com.torlenex.k12study.pack2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlenex.k12study.R;
import com.github.mikephil.charting.charts.LineChart;

public class SmartChartActivity_ViewBinding implements Unbinder {
  private SmartChartActivity target;

  /**
   * Holds the startDate view so unbind can remove its click listener.
   */
  private View view2131297342;

  /**
   * Holds the endDate view so unbind can remove its click listener.
   */
  private View view2131296596;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * its window.
   */
  public SmartChartActivity_ViewBinding(SmartChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartChartActivity_ViewBinding(final SmartChartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names the field the view was
    // meant for.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_statusBar, "field 'vStatusBar'");
    view = Utils.findRequiredView(source, R.id.startDate, "field 'startDate' and method 'onViewClicked'");
    target.startDate = Utils.castView(view, R.id.startDate, "field 'startDate'", TextView.class);
    view2131297342 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endDate, "field 'endDate' and method 'onViewClicked'");
    target.endDate = Utils.castView(view, R.id.endDate, "field 'endDate'", TextView.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLearningTime = Utils.findRequiredViewAsType(source, R.id.tvLearningTime, "field 'tvLearningTime'", TextView.class);
    target.tvVideoTotal = Utils.findRequiredViewAsType(source, R.id.tvVideoTotal, "field 'tvVideoTotal'", TextView.class);
    target.tvQuestionTotal = Utils.findRequiredViewAsType(source, R.id.tvQuestionTotal, "field 'tvQuestionTotal'", TextView.class);
    target.tvCustomsPassTotal = Utils.findRequiredViewAsType(source, R.id.tvCustomsPassTotal, "field 'tvCustomsPassTotal'", TextView.class);
    target.lcLearntimes = Utils.findRequiredViewAsType(source, R.id.lc_learntimes, "field 'lcLearntimes'", LineChart.class);
    target.lcVideotimes = Utils.findRequiredViewAsType(source, R.id.lc_videotimes, "field 'lcVideotimes'", LineChart.class);
    target.lcDatitimes = Utils.findRequiredViewAsType(source, R.id.lc_datitimes, "field 'lcDatitimes'", LineChart.class);
    target.lcChuanguantimes = Utils.findRequiredViewAsType(source, R.id.lc_chuanguantimes, "field 'lcChuanguantimes'", LineChart.class);
  }

  @Override
  public void unbind() {
    SmartChartActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatusBar = null;
    target.startDate = null;
    target.endDate = null;
    target.tvLearningTime = null;
    target.tvVideoTotal = null;
    target.tvQuestionTotal = null;
    target.tvCustomsPassTotal = null;
    target.lcLearntimes = null;
    target.lcVideotimes = null;
    target.lcDatitimes = null;
    target.lcChuanguantimes = null;

    // Removes the listeners, which reference the activity, so the views stop holding it.
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
