/*
 * Holds the user's course orders as nested value classes. The outer list has one ListBean per
 * order, and each ListBean pairs an OrderBean with a CourseBean and a comment count. Every class
 * here has private fields and getters only, so nothing in these classes changes a value once it is
 * filled. Callers reach a course by going from the list to a row and then to getCourse().
 */
package com.torlenex.k12study.beans;

import java.util.List;

/**
 * The user's course orders of /app/userOrder.json: one row per order, with the order's course and the
 * count of the user's comments on it.
 */
public class OrdersBean {
    /**
     * getList returns the field itself, with no copy and no empty default, so it is null until
     * filled and callers must check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private OrderBean order;
        private CourseBean course;
        /**
         * An int, so an absent count reads as 0, the same as an order with no comments.
         */
        private int commentTotal;

        public OrderBean getOrder() {
            return order;
        }

        public CourseBean getCourse() {
            return course;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public static class OrderBean {
            private int id;
            /** 0 unpaid, 1 paid, 2 cancelled. */
            private int orderStatus;
            private String orderSn;
            /**
             * A numeric time stamp, not formatted text, and 0 when absent.
             */
            private long createTime;

            public int getId() {
                return id;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public long getCreateTime() {
                return createTime;
            }
        }

        public static class CourseBean {
            private int id;
            private int buyed;
            private String attribute;
            private int courseType;
            private String courseImg;
            private String courseName;
            private String teacherName;
            private int chapterNum;
            /**
             * salePrice is text, not a number, so it is shown as sent and must be parsed before
             * any sum or comparison.
             */
            private String salePrice;

            public int getId() {
                return id;
            }

            public int getBuyed() {
                return buyed;
            }

            public String getAttribute() {
                return attribute;
            }

            public int getCourseType() {
                return courseType;
            }

            public String getCourseImg() {
                return courseImg;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public int getChapterNum() {
                return chapterNum;
            }

            public String getSalePrice() {
                return salePrice;
            }
        }
    }
}
