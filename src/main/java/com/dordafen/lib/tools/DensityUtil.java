package com.dordafen.lib.tools;

import android.content.Context;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return AutoSizeUtils.dp2px(context, dpValue);
    }
}
