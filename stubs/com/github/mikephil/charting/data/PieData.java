/*
 * Stands in for PieData of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the slices a pie chart shows.
 */
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSets().get(0);
    }
}
