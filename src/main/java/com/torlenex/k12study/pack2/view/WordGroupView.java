/*
 * A word cloud that sizes each word by its position in the list and wraps the words into rows that
 * are centred horizontally. onDraw runs a measuring pass that splits the words into rows and
 * records each row's width and height. A second pass then draws each row centred, starting at a
 * top offset that centres the whole block vertically. setWords replaces the list and asks for a
 * redraw.
 */
package com.torlenex.k12study.pack2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A word cloud: the words in the order given, the first largest, laid out left to right in rows
 * that are centred in the view, each word in one of a few colours.
 */
public class WordGroupView extends View {

    /**
     * Colours go by word index modulo five, so the sixth word takes the first colour again.
     */
    private static final int[] COLORS = {0xFF3C92FE, 0xFF8A79FD, 0xFFE70A09, 0xFFF7C157, 0xFF00BB00};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mWords = new ArrayList<>();

    public WordGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWords(List<String> words) {
        mWords.clear();
        mWords.addAll(words);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before layout has given the view a width, or when there are no words.
        if (mWords.isEmpty() || getWidth() == 0) {
            return;
        }
        // The same 8sp gap goes between words in a row and below each row.
        float gap = sp(8);
        // Rows of words, each word sized by its rank: from 22sp for the first down to 12sp.
        List<List<Integer>> rows = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        List<Float> rowHeights = new ArrayList<>();
        List<Integer> row = new ArrayList<>();
        float width = 0;
        float height = 0;
        for (int i = 0; i < mWords.size(); i++) {
            mPaint.setTextSize(size(i));
            float w = mPaint.measureText(mWords.get(i));
            // Only a non-empty row can wrap, so a word wider than the view gets a row to itself
            // and overflows instead of looping.
            if (!row.isEmpty() && width + gap + w > getWidth()) {
                rows.add(row);
                rowWidths.add(width);
                rowHeights.add(height);
                row = new ArrayList<>();
                width = 0;
                height = 0;
            }
            // Example: words 100px and 80px wide with a 20px gap make a row 200px wide.
            width += (row.isEmpty() ? 0 : gap) + w;
            // The row's height is its largest text size, which also serves as the baseline step.
            height = Math.max(height, size(i));
            row.add(i);
        }
        // The loop always leaves its last row open, and with at least one word that row is
        // non-empty.
        rows.add(row);
        rowWidths.add(width);
        rowHeights.add(height);
        float total = 0;
        for (float h : rowHeights) {
            total += h + gap;
        }
        // total counts a gap after every row, the last included; a block taller than the view
        // starts at 0 and is clipped at the bottom.
        float y = Math.max(0, (getHeight() - total) / 2);
        for (int r = 0; r < rows.size(); r++) {
            // drawText places text on its baseline, so y moves down by the row height first.
            y += rowHeights.get(r);
            // Clamped to 0 so a word wider than the view starts at the left edge.
            float x = Math.max(0, (getWidth() - rowWidths.get(r)) / 2);
            for (int i : rows.get(r)) {
                mPaint.setTextSize(size(i));
                mPaint.setColor(COLORS[i % COLORS.length]);
                canvas.drawText(mWords.get(i), x, y, mPaint);
                x += mPaint.measureText(mWords.get(i)) + gap;
            }
            y += gap;
        }
    }

    private float size(int rank) {
        // Rank 0 gives 22sp, rank 1 gives 20sp, and rank 5 and beyond stay at 12sp.
        return sp(Math.max(12, 22 - rank * 2));
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
