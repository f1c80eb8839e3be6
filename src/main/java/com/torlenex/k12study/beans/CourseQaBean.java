package com.torlenex.k12study.beans;

/**
 * One question of a course's Q&A (/app/course/qa.json): id, text, asker and time (ms).
 */
public class CourseQaBean {

    private int qaWordId;
    private String content;
    private String userName;
    /**
     * A long because times in ms exceed an int. About 1.7e12 ms have passed since 1970, far past
     * 2^31-1 ≈ 2.1e9.
     */
    private long createTime;

    public int getQaWordId() {
        return qaWordId;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public long getCreateTime() {
        return createTime;
    }
}
