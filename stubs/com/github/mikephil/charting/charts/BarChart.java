/*
 * Stands in for BarChart of MPAndroidChart (com.github.mikephil.charting), which no registry here serves. A plain chart stand-in: each entry is drawn as a bar from
 * 0 to its value, in its data set's colour.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPadding() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        paint.setStyle(Paint.Style.FILL);
        // Bars here are a fixed 0.6 x units wide; the library's default bar width is 0.85.
        float half = (mapX(1f) - mapX(0f)) * 0.3f;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                paint.setColor(set.getColor(i));
                float x = mapX(e.getX());
                canvas.drawRect(x - half, Math.min(mapY(e.getY()), mapY(0f)), x + half,
                        Math.max(mapY(e.getY()), mapY(0f)), paint);
            }
        }
    }
}
