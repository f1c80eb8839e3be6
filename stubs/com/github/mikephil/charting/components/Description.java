/*
 * Stands in for Description of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the chart's description, which the plain chart
 * stand-ins do not draw.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
