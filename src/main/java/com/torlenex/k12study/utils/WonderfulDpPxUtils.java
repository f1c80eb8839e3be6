package com.torlenex.k12study.utils;

import android.content.Context;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * dp to px, for sizes computed in code (the avatar grid of ChooseHeadActivity).
 */
public class WonderfulDpPxUtils {

    /**
     * Uses AutoSize's conversion, so sizes follow the density it sets.
     */
    public static int dip2px(Context context, float dpValue) {
        return AutoSizeUtils.dp2px(context, dpValue);
    }
}
