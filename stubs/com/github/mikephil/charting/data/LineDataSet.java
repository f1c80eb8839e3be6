/*
 * Stands in for LineDataSet of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the entries of one line and their colour.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}
