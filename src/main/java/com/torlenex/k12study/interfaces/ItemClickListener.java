package com.torlenex.k12study.interfaces;

/**
 * Listener for item click
 */

public interface ItemClickListener {
    /**
     * position is the index of the clicked item.
     */
    void onItemClick(int position);
}
