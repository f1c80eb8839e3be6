package com.dordafen.lib.utils;

import android.content.Context;

import com.dordafen.lib.SLib;

import java.io.File;

/**
 * Where the app keeps its temporary pictures (camera shots, compressed copies).
 */
public class FilePath {

    public static String getTempPicturePath() {
        Context context = SLib.getContext();
        File dir = context.getExternalFilesDir("temp_pictures");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "temp_pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
