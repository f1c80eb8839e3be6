package com.torlenex.k12study.utils;

import android.content.Context;

/**
 * dp to px, for sizes computed in code (the avatar grid of ChooseHeadActivity).
 */
public class WonderfulDpPxUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
