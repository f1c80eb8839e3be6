package com.dordafen.lib;

import android.content.Context;

/**
 * The library's application context. The library's activities set it when they are created; the app may
 * set it earlier with init.
 */
public class SLib {
    private static Context sContext;

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext();
        }
    }

    public static Context getContext() {
        return sContext;
    }
}
