/*
 * Describes one knowledge point with its picture, video and view count; it implements
 * Serializable, so it can travel whole through Java serialization.
 */
package com.torlenex.k12study.beans;

import java.io.Serializable;

/**
 * A knowledge point with its explanation video.
 */
public class KnowledgeBean implements Serializable {

    private int id;
    private String name;
    private String pic;
    private String video;
    private int views;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getVideo() {
        return video;
    }

    public int getViews() {
        return views;
    }
}
