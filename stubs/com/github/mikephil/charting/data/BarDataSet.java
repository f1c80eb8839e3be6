/*
 * Stands in for BarDataSet of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the entries of one bar and their colour.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
