/*
 * Supplies images for Html-parsed text in a TextView. getDrawable returns an empty placeholder at
 * once while Glide loads the source in the background. When the image arrives, the placeholder is
 * filled and the TextView's text is set again, so the span is measured and drawn again.
 */
package com.torlenex.k12study.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class MImageGetter implements Html.ImageGetter {
    private Context context;
    private TextView container;

    public MImageGetter(TextView container, Context context) {
        this.context = context;
        this.container = container;
    }

    @Override
    public Drawable getDrawable(String source) {
        // This is returned before loading finishes. With no level added and zero bounds, it takes
        // no space until the callback fills it.
        LevelListDrawable drawable = new LevelListDrawable();

        RequestOptions options = new RequestOptions().centerInside();

        Glide.with(context).load(source).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (resource != null) {
                    drawable.addLevel(1, 1, resource);
                    // The span is laid out from these bounds, so they take the loaded image's
                    // intrinsic size.
                    drawable.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                    drawable.setLevel(1);
                    // force the textview to refresh so the loaded drawable is shown
                    container.invalidate();
                    container.setText(container.getText());
                }
            }
        });
        return drawable;
    }
}
