/*
 * Stands in for ValueFormatter of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: turns an axis value into its label. The chart
 * stand-ins ask it for each x-axis label they draw.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    public String getAxisLabel(float value, AxisBase axis) {
        return String.valueOf(value);
    }
}
