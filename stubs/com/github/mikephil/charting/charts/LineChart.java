/*
 * Stands in for LineChart of MPAndroidChart (com.github.mikephil.charting), which no registry here serves. A plain chart stand-in: each data set is drawn as a line
 * through its entries in the set's colour, with a dot on each entry.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        paint.setStrokeWidth(dp(1.5f));
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor(0));
            Entry last = null;
            for (Entry e : set.getEntries()) {
                paint.setStyle(Paint.Style.STROKE);
                if (last != null) {
                    canvas.drawLine(mapX(last.getX()), mapY(last.getY()), mapX(e.getX()), mapY(e.getY()), paint);
                }
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(mapX(e.getX()), mapY(e.getY()), dp(2.5f), paint);
                last = e;
            }
        }
    }
}
