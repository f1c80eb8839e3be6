package com.torlenex.k12study.pack2.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the items of a list: orientation 0 (horizontal list) puts the gap right of each
 * item but the last, 1 (vertical list) below each item but the last, 2 (grid) between the columns
 * and below every row. color is the colour of the gap; every caller passes 0 (none), so the gaps stay
 * transparent.
 */
public class ItemDecorationPowerful extends RecyclerView.ItemDecoration {

    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    private static final int GRID = 2;

    private final int mOrientation;
    /**
     * Stored but not read by getItemOffsets, which only sets sizes.
     */
    private final int mColor;
    private final int mSpace;

    public ItemDecorationPowerful(int orientation, int color, int space) {
        mOrientation = orientation;
        mColor = color;
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Can be NO_POSITION (-1) while an item is being removed; such an item is never last and
        // never in a last column.
        int position = parent.getChildAdapterPosition(view);
        // Without an adapter no item counts as last, so every item gets a gap.
        boolean last = parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1;
        if (mOrientation == HORIZONTAL) {
            outRect.set(0, 0, last ? 0 : mSpace, 0);
        } else if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, last ? 0 : mSpace);
        } else {
            // Any other layout manager counts as one column, so every item is in the last column
            // and only gets the bottom gap.
            int span = parent.getLayoutManager() instanceof GridLayoutManager
                    ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
            // Assumes each item takes one span: with 3 columns, positions 2, 5 and 8 get no right
            // gap.
            boolean lastColumn = position % span == span - 1;
            outRect.set(0, 0, lastColumn ? 0 : mSpace, mSpace);
        }
    }
}
