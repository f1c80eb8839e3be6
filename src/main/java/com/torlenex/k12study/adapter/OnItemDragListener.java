/*
 * Callback reporting that an item moved from one position to another.
 */
package com.torlenex.k12study.adapter;

public interface OnItemDragListener {
    void onItemMove(int fromPosition, int toPosition);
}
