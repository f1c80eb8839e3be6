/*
 * Supplies images for HTML text shown in a TextView. getDrawable returns an empty URLDrawable at
 * once and starts an asynchronous Universal Image Loader request. When the bitmap arrives it fills
 * the drawable, with bounds sized to the bitmap. If loading fails, the drawable stays empty.
 */
package com.torlenex.k12study.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class URLImageParser implements Html.ImageGetter {
    TextView mTextView;

    public URLImageParser(TextView t) {
        this.mTextView = t;
    }

    @Override
    public Drawable getDrawable(String source) {

        URLDrawable urlDrawable = new URLDrawable();


        ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                urlDrawable.bitmap = loadedImage;
                urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());

                mTextView.invalidate();
                // Setting the same text again makes the TextView lay out again, so the image span
                // uses the new bounds, which were empty when the text was first shown.
                mTextView.setText(mTextView.getText());
            }


        });
        return urlDrawable;
    }

}
