package com.torlenex.k12study.beans;

import java.util.List;

/**
 * A group of grades (小学, 初中, 高中) of /app/queryAllGradle.json.
 */
public class GradeAll {
    private String name;
    /**
     * These are the top-level GradeBean, not GradleBean.GradeBean. Null when a group has no
     * grades.
     */
    private List<GradeBean> grade;

    public String getName() {
        return name;
    }

    public List<GradeBean> getGrade() {
        return grade;
    }
}
