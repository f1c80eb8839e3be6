package com.torlenex.k12study.beans;

import java.util.List;

/**
 * The order that /app/course/OrderBuy.json and /app/shopBuy/OrderBuy.json create: the order (number and amount
 * due), its courses, the buyer's account and the coins (userToken) the buyer holds.
 */
public class PayOrderBean {

    private OrderBean order;
    private List<CoursesBean> courses;
    /**
     * Here it is an int, while UserInfoBean.UserBean keeps userToken as a String; convert between
     * the two when comparing.
     */
    private int userToken;
    private String account;

    public OrderBean getOrder() {
        return order;
    }

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public int getUserToken() {
        return userToken;
    }

    public String getAccount() {
        return account;
    }

    public static class OrderBean {
        private String orderSn;
        /**
         * The amount due arrives as text; parse it before comparing it with coins or other prices.
         */
        private String actualPrice;

        public String getOrderSn() {
            return orderSn;
        }

        public String getActualPrice() {
            return actualPrice;
        }
    }

    /**
     * One course of the order; start and end time are in milliseconds, useStatus "long" means permanent.
     */
    public static class CoursesBean {
        private String courseName;
        private String courseImg;
        /**
         * Compare with "long".equals(useStatus) so that a missing key, read as null, never throws.
         */
        private String useStatus;
        private int chapterNum;
        private long startTime;
        private long endTime;
        /**
         * All three prices stay as text; nothing here parses or checks them against each other.
         */
        private String coursePrice;
        private String salePrice;
        private String gameSalesPrice;

        public String getCourseName() {
            return courseName;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public String getUseStatus() {
            return useStatus;
        }

        public int getChapterNum() {
            return chapterNum;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getGameSalesPrice() {
            return gameSalesPrice;
        }
    }
}
