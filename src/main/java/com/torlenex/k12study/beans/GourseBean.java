package com.torlenex.k12study.beans;

/**
 * A course type (基础知识 and the others) of /app/course/courseType.json; the id comes as text.
 */
public class GourseBean {
    /**
     * Compare ids as strings, since the id is text.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
