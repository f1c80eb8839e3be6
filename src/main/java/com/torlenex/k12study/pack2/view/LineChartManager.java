package com.torlenex.k12study.pack2.view;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a line chart with one line whose x values are the indexes of the y values; the caller
 * styles the chart itself.
 */
public class LineChartManager {

    private final LineChart mLineChart;

    public LineChartManager(LineChart lineChart) {
        mLineChart = lineChart;
    }

    /** One line through the values, in the colour given. */
    public void showOneLineChart(List<Float> yAxisValues, String label, int color) {
        show(yAxisValues, label, color);
    }

    /**
     * The same line without a drawing mode of its own (the chart stand-in draws every line
     * straight, so both draw alike).
     */
    public void showOneLineChartNoModo(List<Float> yAxisValues, String label, int color) {
        // Same drawing as showOneLineChart; callers may use either.
        show(yAxisValues, label, color);
    }

    private void show(List<Float> yAxisValues, String label, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < yAxisValues.size(); i++) {
            // x is the index: [3, 5] becomes points (0, 3) and (1, 5). An empty list gives an
            // empty line.
            entries.add(new Entry(i, yAxisValues.get(i)));
        }
        LineDataSet set = new LineDataSet(entries, label);
        set.setColor(color);
        // Replaces any earlier data; MPAndroidChart redraws only after invalidate().
        mLineChart.setData(new LineData(set));
    }
}
