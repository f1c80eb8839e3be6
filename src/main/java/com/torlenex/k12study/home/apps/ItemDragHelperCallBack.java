package com.torlenex.k12study.home.apps;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag in a grid, reported to the listener. With a total count set, the last item
 * ("更多") neither moves nor gives its place.
 */
public class ItemDragHelperCallBack extends ItemTouchHelper.Callback {

    private final OnItemDragListener mListener;
    /**
     * 0, the default, means no item is fixed. Otherwise this is the item count including "更多".
     */
    private int mTotalCount;

    public ItemDragHelperCallBack(OnItemDragListener listener) {
        mListener = listener;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    /** True for a holder that neither moves nor gives its place. */
    protected boolean isFixed(RecyclerView.ViewHolder holder) {
        // With totalCount 8, only position 7 is fixed. A NO_POSITION holder (-1) is never fixed,
        // since totalCount 0 is excluded.
        return mTotalCount > 0 && holder.getAdapterPosition() == mTotalCount - 1;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isFixed(viewHolder)) {
            // No drag or swipe flags, so the item cannot be picked up.
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Refusing a move onto the last cell keeps it from ever giving its place.
        if (isFixed(target)) {
            return false;
        }
        // The listener must reorder the data and notify the adapter; returning true only reports
        // the move as done.
        mListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
