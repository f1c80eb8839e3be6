package com.torlenex.k12study.adapter;

/**
 * Clicks of an image picker grid: the add cell, and the delete mark of the image at a position.
 */
public interface ImgGalleryListener {
    void onClickAdd();

    /**
     * position is the index of the image whose delete mark was tapped.
     */
    void onClickDelete(int position);
}
