/*
 * Keeps one dot per item of a paged RecyclerView and colours the dot of the item in view. setCount
 * builds the dots and resets the selection to the first. The scroll listener, attached through
 * bindWithRecyclerView or taken from getOnScrollListener, moves the selection when scrolling
 * stops. setCount should run once the item count is known, because positions at or past it are
 * ignored.
 */
package com.dordafen.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of dots, one a page of a paged RecyclerView; the dot of the page in view is highlighted.
 */
public class AdIndicatorView extends LinearLayout {
    private static final int COLOR_SELECTED = Color.parseColor("#3C91FE");
    private static final int COLOR_NORMAL = Color.parseColor("#D8D8D8");

    private int mCount;
    private int mSelected;

    /**
     * Acts only when scrolling settles and only with a LinearLayoutManager. The first fully
     * visible item counts as the current page; when no item fits completely, e.g. one wider than
     * the list, the first partly visible item is used.
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int pos = lm.findFirstCompletelyVisibleItemPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    pos = lm.findFirstVisibleItemPosition();
                }
                if (pos != RecyclerView.NO_POSITION) {
                    setSelected(pos);
                }
            }
        }
    };

    public AdIndicatorView(Context context) {
        super(context);
        init();
    }

    public AdIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public RecyclerView.OnScrollListener getOnScrollListener() {
        return mOnScrollListener;
    }

    /** Makes one dot a page, the first highlighted. */
    public void setCount(int count) {
        mCount = count;
        mSelected = 0;
        removeAllViews();
        // Each dot is 6dp square with half that as margin on each side, so neighbouring dots sit
        // 6dp apart. At density 3 that is 18px dots with 9px margins.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            dot.setLayoutParams(lp);
            addView(dot);
        }
        paint();
    }

    public void bindWithRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    private void setSelected(int position) {
        // A position that is out of range or unchanged causes no repaint.
        if (position < mCount && position != mSelected) {
            mSelected = position;
            paint();
        }
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            // Every dot gets a fresh oval drawable, so the previously selected dot goes back to
            // the normal colour in the same pass.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == mSelected ? COLOR_SELECTED : COLOR_NORMAL);
            getChildAt(i).setBackground(d);
        }
    }
}
