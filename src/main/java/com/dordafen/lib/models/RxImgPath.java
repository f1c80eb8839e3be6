package com.dordafen.lib.models;

import android.app.Activity;

import java.util.List;

/**
 * What ActPhotoGallery posts under action 12345: the gallery itself (the receiver finishes it) and the
 * chosen paths.
 */
public class RxImgPath {
    public Activity mActivity;
    public List<String> pathList;

    public RxImgPath(Activity activity, List<String> pathList) {
        this.mActivity = activity;
        this.pathList = pathList;
    }
}
