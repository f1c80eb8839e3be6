/*
 * Maps one order reply into the order itself and the courses bought in it. The order part carries
 * its number, status, creation time and three amounts kept as text: the course price, the coupon
 * amount and the price actually paid. The courses part gives each course's picture, name, teacher,
 * start time and chapter count.
 */
package com.torlenex.k12study.beans;

import java.util.List;

/**
 * A course order of /app/orderDetail.json: the order and its courses.
 */
public class OrderDetailBean {
    /**
     * Neither part has an initializer, so each is null when the reply omits it.
     */
    private OrderInfoBean orderInfo;
    private List<CourseListBean> courseList;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public static class OrderInfoBean {
        private String orderSn;
        /** 0 unpaid, 1 paid, 2 cancelled. */
        private int orderStatus;
        /** The coins (学币) spent on it, as text. */
        private String couponPrice;
        private long createTime;
        /**
         * The amounts stay text, so parse them before comparing: as text "9.00" sorts after
         * "10.00", though it is the smaller amount.
         */
        private String coursePrice;
        private String actualPrice;

        public String getOrderSn() {
            return orderSn;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public String getActualPrice() {
            return actualPrice;
        }
    }

    public static class CourseListBean {
        private String courseImg;
        private String courseName;
        private String teacherName;
        private long startTime;
        /**
         * The chapter count comes as an int; this row has a start time but no end time, unlike the
         * collected course rows.
         */
        private int chapterNum;

        public String getCourseImg() {
            return courseImg;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getChapterNum() {
            return chapterNum;
        }
    }
}
