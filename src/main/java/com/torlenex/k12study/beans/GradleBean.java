package com.torlenex.k12study.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * A school stage (学段: 小学, 初中, 高中) of /app/queryAllGradle.json with its grades and their subjects.
 * The String constructors make the "choose..." placeholder rows that head the pickers: a placeholder
 * stage holds one placeholder grade ("年级") and that grade one placeholder subject ("科目"), all with id 0.
 */
public class GradleBean {
    private int id;
    private String name;
    /**
     * Rows read by Gson skip the String constructor because there is no no-arg constructor. So
     * grade is null when the reply omits it.
     */
    private List<GradeBean> grade;
    /**
     * Picker state only; it starts false.
     */
    private boolean checked;

    /**
     * Placeholder stage with id 0. Through the grade constructor it holds one placeholder grade,
     * which holds one placeholder subject, so a stage→grade→subject picker has a row at each
     * level.
     */
    public GradleBean(String name) {
        this.name = name;
        grade = new ArrayList<>();
        grade.add(new GradeBean("年级"));
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GradeBean> getGrade() {
        return grade;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static class GradeBean {
        private int id;
        private String gradeName;
        /**
         * Null for Gson-read grades that lack subject, as with the stage's grade list.
         */
        private List<SubjectBean> subject;
        private boolean checked;

        /**
         * Placeholder grade with id 0 and one placeholder subject.
         */
        public GradeBean(String gradeName) {
            this.gradeName = gradeName;
            subject = new ArrayList<>();
            subject.add(new SubjectBean("科目"));
        }

        public int getId() {
            return id;
        }

        public String getGradeName() {
            return gradeName;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public static class SubjectBean {
            private int id;
            private String name;

            /**
             * Placeholder subject with id 0.
             */
            public SubjectBean(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
