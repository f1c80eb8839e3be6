/*
 * Callback that reports a dragged row's old and new list positions.
 */
package com.torlenex.k12study.home.apps;

/**
 * RecyclerView的拖拽监听接口
 */
public interface OnItemDragListener {

    void onItemMove(int fromPosition, int toPosition);
}
