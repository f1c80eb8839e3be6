/*
 * A BitmapDrawable whose image is set later through the bitmap field; draw paints nothing until
 * then, and afterwards draws the bitmap unscaled at the top-left.
 */
package com.torlenex.k12study.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

class URLDrawable extends BitmapDrawable {

    protected Bitmap bitmap;

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, getPaint());
        }

    }

}
