/*
 * Stands in for Highlight of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a
 * selected value. The plain chart stand-ins select nothing, so none is ever made.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
