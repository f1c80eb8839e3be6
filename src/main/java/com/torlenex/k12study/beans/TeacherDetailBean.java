/*
 * Holds a teacher's page: the teacher, a follow flag, a comment list with its rate, and the
 * teacher's courses. The root and both nested classes here implement Serializable. Serializing the
 * whole object therefore also requires every element of commentInfo and courseInfo to be
 * serializable, or it fails with NotSerializableException. All values are exposed through getters
 * only.
 */
package com.torlenex.k12study.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A teacher's page (/app/teacherDetail.json): the teacher, whether the user follows them (guanzhu 1),
 * the comments with the share of good ones (rate, in percent) and the teacher's courses.
 */
public class TeacherDetailBean implements Serializable {
    private TeacherInfoBean teacherInfo;
    /**
     * An int, so it reads 0 when absent.
     */
    private int guanzhu;
    private List<CommentInfoBean> commentInfo;
    /**
     * The rate is text holding a percentage, so comparing or sorting by it needs parsing first.
     */
    private String rate;
    private List<CourseInfoBean> courseInfo;

    public TeacherInfoBean getTeacherInfo() {
        return teacherInfo;
    }

    public int getGuanzhu() {
        return guanzhu;
    }

    public List<CommentInfoBean> getCommentInfo() {
        return commentInfo;
    }

    public String getRate() {
        return rate;
    }

    public List<CourseInfoBean> getCourseInfo() {
        return courseInfo;
    }

    public static class TeacherInfoBean implements Serializable {
        private int id;
        private String name;
        private String image;
        /** The price of one consultation. */
        private String rates;
        /**
         * userLevel is text here, unlike the int field of the same name in UserInfo, so the two
         * cannot be compared without parsing.
         */
        private String userLevel;
        private String teacherRankName;
        private String content;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getRates() {
            return rates;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public String getTeacherRankName() {
            return teacherRankName;
        }

        public String getContent() {
            return content;
        }
    }

    public static class CourseInfoBean implements Serializable {
        private int id;
        private String courseImg;
        private String seoTitle;
        private String salePrice;
        /**
         * Start and end are numeric times, 0 when absent.
         */
        private long startTime;
        private long endTime;
        /**
         * chapterNum is text here, while OrdersBean's CourseBean holds it as an int. Code that
         * handles both must convert one of them.
         */
        private String chapterNum;
        private String hourseNum;
        private String type;
        /**
         * type and courseType are both text and separate fields. Neither is derived from the
         * other.
         */
        private String courseType;
        /**
         * An int, so it reads 0 when absent.
         */
        private int buyed;

        public int getId() {
            return id;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public String getSeoTitle() {
            return seoTitle;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getChapterNum() {
            return chapterNum;
        }

        public String getHourseNum() {
            return hourseNum;
        }

        public String getType() {
            return type;
        }

        public String getCourseType() {
            return courseType;
        }

        public int getBuyed() {
            return buyed;
        }
    }
}
