package com.torlenex.k12study.beans;

/**
 * The grade picked in the student's info editor: its name and id.
 */
public class GradeInfo {
    private String gradeName;
    private int id;

    /**
     * There are no setters; pick another grade by making a new GradeInfo.
     */
    public GradeInfo(String gradeName, int id) {
        this.gradeName = gradeName;
        this.id = id;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getId() {
        return id;
    }
}
