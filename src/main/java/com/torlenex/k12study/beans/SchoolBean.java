package com.torlenex.k12study.beans;

/**
 * A school of /app/schools.json (data.school).
 */
public class SchoolBean {

    /**
     * A missing id reads as 0. Getters only, so the names must match the reply.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
