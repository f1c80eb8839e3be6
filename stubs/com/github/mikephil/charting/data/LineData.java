/*
 * Stands in for LineData of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the lines a chart shows.
 */
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
