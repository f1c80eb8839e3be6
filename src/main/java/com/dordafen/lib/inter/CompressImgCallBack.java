package com.dordafen.lib.inter;

import java.io.File;

/**
 * Result of MTool.compressImage: the compressed file, the original when it is already small enough,
 * or the failure.
 */
public interface CompressImgCallBack {
    void onSuccess(File file);

    void onSkip(String message, File origin);

    void onFail(String filePath, String message);
}
