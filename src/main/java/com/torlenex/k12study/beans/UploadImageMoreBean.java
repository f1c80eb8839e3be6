package com.torlenex.k12study.beans;

import java.util.List;

/**
 * The addresses of the images uploaded by /app/imageArray/upload, in the order sent.
 */
public class UploadImageMoreBean {
    /**
     * A reply without the url key leaves this null, not an empty list.
     */
    private List<String> url;

    public List<String> getUrl() {
        return url;
    }
}
