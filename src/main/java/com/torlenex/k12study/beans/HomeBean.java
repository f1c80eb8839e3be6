package com.torlenex.k12study.beans;

import java.util.List;

/**
 * The home page data (/app/queryHotCourse.json): hot courses, hot knowledge courses, questions,
 * ranked knowledge points and teachers.
 */
public class HomeBean {

    /**
     * Any of these lists is null when the reply leaves it out.
     */
    private List<HotBean> hot;
    private List<HotKnowledgeBean> hotKnowledge;
    private List<QuestionsBean> questions;
    private List<KnowledgeBean> knowledge;
    private List<TeachersBean> teachers;

    public List<HotBean> getHot() {
        return hot;
    }

    public List<HotKnowledgeBean> getHotKnowledge() {
        return hotKnowledge;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public List<KnowledgeBean> getKnowledge() {
        return knowledge;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    /**
     * A hot course. type "2" is opened by id, any other type by courseId.
     */
    public static class HotBean {
        /**
         * id opens type "2" courses; courseId opens all the others.
         */
        private int id;
        private int courseId;
        private String name;
        private String subject;
        /**
         * The type is text: compare it with "2", not with the number 2.
         */
        private String type;
        /**
         * The price is text; parse it before any arithmetic.
         */
        private String price;
        private long startTime;
        private long endTime;
        private int buyed;

        public int getId() {
            return id;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getName() {
            return name;
        }

        public String getSubject() {
            return subject;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getBuyed() {
            return buyed;
        }
    }

    /**
     * A hot knowledge course, with the same fields as a hot course.
     */
    public static class HotKnowledgeBean extends HotBean {
    }

    /**
     * A question shown on the home page.
     */
    public static class QuestionsBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A ranked knowledge point; it opens as a course detail by its id.
     */
    public static class KnowledgeBean {
        /**
         * This id is used as a course id to open the course detail.
         */
        private int id;
        private String courseName;

        public int getId() {
            return id;
        }

        public String getCourseName() {
            return courseName;
        }
    }

    public static class TeachersBean {
        private String image;
        private String name;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }
}
