/*
 * Stands in for ChartData of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the data sets a chart shows, and their ranges.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<S extends DataSet<? extends Entry>> {

    private final List<S> dataSets;

    @SafeVarargs
    protected ChartData(S... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<S> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int n = 0;
        for (S s : dataSets) {
            n += s.getEntryCount();
        }
        return n;
    }

    public float getXMin() {
        return range(true, true);
    }

    public float getXMax() {
        return range(true, false);
    }

    public float getYMin() {
        return range(false, true);
    }

    public float getYMax() {
        return range(false, false);
    }

    /**
     * Ranges are worked out again on every call, unlike MPAndroidChart, which caches them until
     * notifyDataChanged(); with no entries this stub gives 0, where the library gives
     * ±Float.MAX_VALUE.
     */
    private float range(boolean x, boolean min) {
        float r = min ? Float.MAX_VALUE : -Float.MAX_VALUE;
        for (S s : dataSets) {
            for (Entry e : s.getEntries()) {
                float v = x ? e.getX() : e.getY();
                r = min ? Math.min(r, v) : Math.max(r, v);
            }
        }
        return getEntryCount() == 0 ? 0f : r;
    }
}
