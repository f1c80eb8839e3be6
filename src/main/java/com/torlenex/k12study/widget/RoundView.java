/*
 * Draws a ring sized to the view: a full grey circle, then a coloured arc over it. The arc starts
 * at 12 o'clock and sweeps clockwise by the angle in degrees. setAngle stores the angle and
 * requests a redraw.
 */
package com.torlenex.k12study.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 正确率圆环：灰色整圆上画出 angle 度（从 12 点钟方向顺时针）的彩色圆弧。
 */
public class RoundView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float angle;

    public RoundView(Context context) {
        super(context);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The arc in degrees of a full circle (0..360), e.g. 252 for 7 of 10 right. */
    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stroke is a tenth of the smaller side; a 200 × 150 view gets 15.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        // Insetting by half the stroke keeps the stroke inside the view. For 200 × 200 with stroke
        // 20 the oval runs from 10 to 190.
        mRect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        mPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#3C9CFF"));
        // A start of -90 is the top of the circle. A sweep of 252 covers 70 % of it, and 360
        // closes the ring.
        canvas.drawArc(mRect, -90, angle, false, mPaint);
    }
}
