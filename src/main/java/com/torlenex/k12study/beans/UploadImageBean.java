package com.torlenex.k12study.beans;

import com.google.gson.Gson;

/**
 * The reply of an image upload: the address of the stored image.
 */
public class UploadImageBean {

    private String url;

    public String getUrl() {
        return url;
    }

    /**
     * The reply as JSON, {"url":"..."}: ImagesUtil joins the uploads' strings with commas into the paths that
     * ActHonor and ActTeacherLicense read back piece by piece.
     */
    @Override
    public String toString() {
        // A null url gives "{}", because Gson leaves out null fields by default, so a reader of
        // the joined string must expect it.
        return new Gson().toJson(this);
    }
}
