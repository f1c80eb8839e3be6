package com.torlenex.k12study.pack2.view;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

/**
 * Fills a pie chart with one ring of slices under the label given; the caller styles the chart
 * itself.
 */
public class PieChartManager {

    private final PieChart mPieChart;
    private final String mLabel;

    public PieChartManager(PieChart pieChart, String label) {
        mPieChart = pieChart;
        mLabel = label;
    }

    /** One slice per entry, coloured by the colour at the same index. */
    public void showRingPieChart(ArrayList<PieEntry> entries, ArrayList<Integer> colors) {
        // Every ring carries the label fixed at construction.
        PieDataSet set = new PieDataSet(entries, mLabel);
        // MPAndroidChart reuses the colours in turn when there are fewer colours than entries.
        set.setColors(colors);
        mPieChart.setData(new PieData(set));
    }
}
