package com.dordafen.lib.utils;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /** A new empty file for the camera to write a photo into. */
    public static File setUpPhotoFile() throws IOException {
        File file = new File(FilePath.getTempPicturePath(), "IMG_" + System.currentTimeMillis() + ".jpg");
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }
}
