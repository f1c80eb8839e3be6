/*
 * Shows an adapter's items as one sideways-scrolling row and keeps that row in step with the
 * adapter. Setting an adapter registers a data observer on it, and both setAdapter and every
 * change or invalidation it reports run fill. fill throws away the whole row and asks the adapter
 * for a new view per position. No views are recycled.
 */
package com.torlenex.k12study.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list that lays its adapter's item views side by side and scrolls sideways; it rebuilds them
 * when the adapter's data change.
 */
public class HorizontalListView extends HorizontalScrollView {

    /**
     * The one child of the scroll view, holding every item view in adapter order.
     */
    private final LinearLayout mRow;
    private ListAdapter mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        // A WRAP_CONTENT width lets the row grow wider than the screen, which is what gives the
        // scroll view room to scroll.
        addView(mRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setHorizontalScrollBarEnabled(false);
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first, so its later changes no longer rebuild this row.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        fill();
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * A full rebuild on every call: with three items the row ends with exactly three children. A
     * null adapter leaves it empty.
     */
    private void fill() {
        mRow.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // convertView is always null, so the adapter must build a fresh view for each
            // position.
            mRow.addView(mAdapter.getView(i, null, mRow));
        }
    }
}
