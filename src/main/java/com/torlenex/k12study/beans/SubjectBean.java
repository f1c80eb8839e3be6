package com.torlenex.k12study.beans;

/**
 * A subject (语文, 数学 ...) of a grade, also the items of /app/queryAllSubject.json.
 */
public class SubjectBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
