package com.torlenex.k12study.pack2.view;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a bar chart with one set of bars; the caller styles the chart itself.
 */
public class BarChartManager {

    private final BarChart mBarChart;

    public BarChartManager(BarChart barChart) {
        mBarChart = barChart;
    }

    /**
     * One bar per x value, as high as the y value at the same index, in the colour given.
     */
    public void showBarChart(List<Float> xAxisValues, List<Float> yAxisValues, String label, int color) {
        List<BarEntry> entries = new ArrayList<>();
        // Stops at the shorter list: x [0, 1, 2] with y [5, 7] gives two bars, and the third x is
        // ignored.
        for (int i = 0; i < xAxisValues.size() && i < yAxisValues.size(); i++) {
            entries.add(new BarEntry(xAxisValues.get(i), yAxisValues.get(i)));
        }
        BarDataSet set = new BarDataSet(entries, label);
        set.setColor(color);
        // Replaces any earlier data; MPAndroidChart redraws only after invalidate().
        mBarChart.setData(new BarData(set));
    }
}
