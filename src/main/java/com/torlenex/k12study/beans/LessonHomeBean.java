/*
 * Maps one page of a course list into rows holding each course's picture, name, types, price, view
 * count and chapter count, plus whether the user bought it. The page's list has no initializer, so
 * it is null when the reply omits it.
 */
package com.torlenex.k12study.beans;

import java.util.List;

/**
 * One page of /app/courses.json: the courses under list.
 */
public class LessonHomeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A course row; buyed is 0 while the user hasn't bought it. */
    public static class ListBean {
        private int id;
        private String name;
        private String img;
        /**
         * type and courseType are separate text fields from the reply; neither is parsed here.
         */
        private String type;
        private String courseType;
        private int buyed;
        /**
         * The price and the view count stay text as sent.
         */
        private String payPrice;
        private String views;
        private int chapterNum;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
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

        public String getPayPrice() {
            return payPrice;
        }

        public String getViews() {
            return views;
        }

        public int getChapterNum() {
            return chapterNum;
        }
    }
}
