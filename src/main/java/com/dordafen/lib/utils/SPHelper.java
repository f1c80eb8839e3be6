/*
 * Reads and writes string and boolean settings in one private preferences file, opened anew on
 * each call through SLib's context, so SLib must be initialised first. A missing string reads as
 * empty, and apply saves in the background without reporting failure.
 */
package com.dordafen.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordafen.lib.SLib;

/**
 * The app's settings, in one SharedPreferences file.
 */
public class SPHelper {
    private static final String NAME = "dordafen_lib_sp";

    private static SharedPreferences sp() {
        return SLib.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
