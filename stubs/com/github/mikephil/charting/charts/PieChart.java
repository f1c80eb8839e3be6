/*
 * Stands in for PieChart of MPAndroidChart (com.github.mikephil.charting), which no registry here serves. A plain chart stand-in: one slice per entry, sized by its
 * share of the total and coloured from the data set, starting at the rotation angle; a hole in the middle when
 * it is enabled, and the legend (a colour box and label per slice) to the right when it is enabled.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {

    private boolean drawHole = true;
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private boolean drawSlicesUnderHole;
    private boolean drawRoundedSlices;
    /**
     * Entry labels, percent values, rounded slices, slices under the hole, rotation and the centre
     * text size and colour are only stored in this stub: drawChart reads none of them, while
     * MPAndroidChart draws labels and values on the slices and lets a drag rotate the pie.
     */
    private boolean drawEntryLabels = true;
    private float rotationAngle = 270f;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    private final float[] extraOffsets = new float[4];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setCenterTextSize(float size) {
        this.centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        this.drawSlicesUnderHole = enabled;
    }

    public void setDrawRoundedSlices(boolean enabled) {
        this.drawRoundedSlices = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    /** Extra space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    @Override
    protected void drawChart(Canvas canvas, PieData data) {
        PieDataSet set = data.getDataSet();
        Legend legend = getLegend();
        float legendWidth = 0f;
        if (legend.isEnabled()) {
            paint.setTextSize(dp(legend.getTextSize()));
            for (PieEntry e : set.getEntries()) {
                legendWidth = Math.max(legendWidth, paint.measureText(e.getLabel() == null ? "" : e.getLabel()));
            }
            legendWidth += dp(legend.getFormSize()) + dp(12);
        }
        RectF box = new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]) - legendWidth,
                getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        float r = Math.min(box.width(), box.height()) / 2f;
        if (r <= 0) {
            return;
        }
        RectF pie = new RectF(box.centerX() - r, box.centerY() - r, box.centerX() + r, box.centerY() + r);
        float total = 0f;
        for (PieEntry e : set.getEntries()) {
            total += Math.max(0f, e.getValue());
        }
        paint.setStyle(Paint.Style.FILL);
        float start = rotationAngle;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = Math.max(0f, set.getEntryForIndex(i).getValue()) / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(pie, start, sweep, true, paint);
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(pie.centerX(), pie.centerY(), r * 0.5f, paint);
        }
        // The legend is always stacked down the right side, and its width is taken out of the
        // pie's box; MPAndroidChart's legend defaults to a horizontal row at the bottom left.
        if (legend.isEnabled()) {
            float form = dp(legend.getFormSize());
            float x = box.right + dp(8);
            float y = getPaddingTop() + dp(8);
            for (int i = 0; i < set.getEntryCount(); i++) {
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, y, x + form, y + form, paint);
                paint.setColor(legend.getTextColor());
                paint.setTextAlign(Paint.Align.LEFT);
                String label = set.getEntryForIndex(i).getLabel();
                canvas.drawText(label == null ? "" : label, x + form + dp(4), y + form, paint);
                y += Math.max(form, paint.getTextSize()) + dp(4) + dp(legend.getYEntrySpace());
            }
        }
    }
}
