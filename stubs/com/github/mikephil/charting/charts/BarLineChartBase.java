/*
 * Stands in for BarLineChartBase of MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the plain drawing shared by the line and bar chart
 * stand-ins. The data fills the view inside a margin for the labels; the left axis (its grid lines and value
 * labels), the x-axis line and its labels (from the axis's formatter, at most its label count) and the border are
 * drawn as set. The x range starts at the x-axis minimum when one is set; the y range always includes 0.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.TreeSet;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase xAxis = new AxisBase();
    private boolean drawGridBackground;
    private boolean drawBorders;
    private int borderColor = 0xff000000;
    /**
     * Drag, scale and double-tap flags are only stored in this stub: no touch handling reads them,
     * so the chart never pans or zooms, unlike MPAndroidChart, which uses these flags for its
     * gestures.
     */
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean doubleTapToZoomEnabled = true;

    protected final RectF area = new RectF();
    private float minX, maxX, minY, maxY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getXAxis() {
        return xAxis;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    /** How far the x range reaches beyond the first and last x, in x units (bars need room for their width). */
    protected float xPadding() {
        return 0f;
    }

    protected float mapX(float x) {
        return area.left + (x - minX) / (maxX - minX) * area.width();
    }

    protected float mapY(float y) {
        return area.bottom - (y - minY) / (maxY - minY) * area.height();
    }

    @Override
    protected void drawChart(Canvas canvas, T data) {
        float pad = dp(8);
        area.set(getPaddingLeft() + (axisLeft.isEnabled() ? dp(32) : pad), getPaddingTop() + pad,
                getWidth() - getPaddingRight() - pad,
                getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? dp(20) : pad));
        if (area.width() <= 0 || area.height() <= 0) {
            return;
        }
        minX = (xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : data.getXMin()) - xPadding();
        maxX = data.getXMax() + xPadding();
        if (maxX <= minX) {
            maxX = minX + 1;
        }
        // This stub always stretches the y range to take in 0 and adds no room at the ends,
        // whereas MPAndroidChart's left axis by default spans the data minimum and maximum with
        // 10% extra space above and below.
        minY = Math.min(0f, data.getYMin());
        maxY = Math.max(0f, data.getYMax());
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        paint.setPathEffect(null);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xfff0f0f0);
            canvas.drawRect(area, paint);
        }
        drawLeftAxis(canvas);
        drawXAxis(canvas, data);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(borderColor);
            canvas.drawRect(area, paint);
        }
        drawData(canvas, data);
    }

    private void drawLeftAxis(Canvas canvas) {
        if (!axisLeft.isEnabled()) {
            return;
        }
        int steps = Math.max(1, axisLeft.getLabelCount() - 1);
        paint.setTextSize(dp(axisLeft.getTextSize()));
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= steps; i++) {
            // Labels fall at equal splits of the range, so values like 0, 6.4, 12.8 can appear;
            // MPAndroidChart instead rounds the interval to a tidy step unless the label count is
            // forced.
            float v = minY + (maxY - minY) * i / steps;
            float y = mapY(v);
            if (axisLeft.isDrawGridLinesEnabled()) {
                float[] dash = axisLeft.getGridDash();
                paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(0.5f));
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(area.left, y, area.right, y, paint);
                paint.setPathEffect(null);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axisLeft.getTextColor());
            canvas.drawText(axisLeft.getFormattedLabel(v), area.left - dp(4), y + dp(3), paint);
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(area.left, area.top, area.left, area.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, T data) {
        if (!xAxis.isEnabled()) {
            return;
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(xAxis.getAxisLineColor());
            // The x-axis line and labels always sit at the bottom of the area here, while
            // MPAndroidChart's x-axis is placed at the top by default.
            canvas.drawLine(area.left, area.bottom, area.right, area.bottom, paint);
        }
        TreeSet<Float> xs = new TreeSet<>();
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xs.add(e.getX());
            }
        }
        int step = (int) Math.ceil(xs.size() / (double) Math.max(1, xAxis.getLabelCount()));
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        int i = 0;
        for (float x : xs) {
            if (i++ % step != 0) {
                continue;
            }
            float px = mapX(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(0.5f));
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(px, area.top, px, area.bottom, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(xAxis.getFormattedLabel(x), px, area.bottom + dp(14), paint);
        }
    }

    /** Draws the entries inside area, placing them with mapX and mapY. */
    protected abstract void drawData(Canvas canvas, T data);
}
