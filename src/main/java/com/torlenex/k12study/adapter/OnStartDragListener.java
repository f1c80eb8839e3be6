/*
 * Callback asking the implementer to begin dragging the given RecyclerView row.
 */
package com.torlenex.k12study.adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    void startDrag(RecyclerView.ViewHolder viewHolder);
}
