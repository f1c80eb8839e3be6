/*
 * Stands in for BarData of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the bars a chart shows.
 */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }
}
