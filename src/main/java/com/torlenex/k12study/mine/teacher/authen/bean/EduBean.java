package com.torlenex.k12study.mine.teacher.authen.bean;

import java.io.Serializable;

/**
 * What ActEducation (学历认证) holds: school, major and degree, kept by ActTeacherAuthentication to fill the
 * form on the next visit.
 */
public class EduBean implements Serializable {

    private String school;
    private String major;
    private String degree;

    /**
     * The values are kept exactly as passed, null or empty included; nothing here checks or trims
     * them.
     */
    public EduBean(String school, String major, String degree) {
        this.school = school;
        this.major = major;
        this.degree = degree;
    }

    public String getSchool() {
        return school;
    }

    public String getMajor() {
        return major;
    }

    public String getDegree() {
        return degree;
    }
}
