/*
 * Stands in for PieDataSet of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the entries of one pie and their colour.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
