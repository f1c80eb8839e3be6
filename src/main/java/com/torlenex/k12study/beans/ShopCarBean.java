/*
 * Holds the shopping cart: a server-sent total and a list of rows, each pairing a cart entry with
 * its course. The selected flag on each row is the only value with a setter, so it is the one
 * thing the cart screen changes. The total is stored as sent and is not recomputed from the rows
 * here.
 */
package com.torlenex.k12study.beans;

import java.math.BigDecimal;
import java.util.List;

/**
 * The data of /app/my/shoppingCar.json: the cart rows (each a cart entry and its course) and their total price.
 */
public class ShopCarBean {

    /**
     * The total is text, while each CartBean price is a BigDecimal. Checking rows on or off does
     * not change this field.
     */
    private String totalPrice;
    private List<ListBean> list;

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private CartBean cart;
        /**
         * Each row holds two parts read through getCart() and getCourse(). Either part is null if
         * it was never filled.
         */
        private CourseBean course;
        /** Checked in the cart screen; not sent by the server. */
        private boolean selected;

        public CartBean getCart() {
            return cart;
        }

        public CourseBean getCourse() {
            return course;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * A new row starts with selected false, so nothing is checked until the screen sets it.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public static class CartBean {
            private int id;
            /**
             * BigDecimal keeps decimal amounts exact when summed with add: 0.1 plus 0.2 gives 0.3,
             * where double arithmetic gives 0.30000000000000004.
             */
            private BigDecimal price;

            public int getId() {
                return id;
            }

            public BigDecimal getPrice() {
                return price;
            }
        }

        /**
         * The course of a row; start and end time are in milliseconds, useStatus "long" means permanent.
         */
        public static class CourseBean {
            private String courseName;
            private String courseImg;
            private String useStatus;
            private int chapterNum;
            private long startTime;
            private long endTime;
            /**
             * Both prices are text, unlike CartBean.price, and must be parsed before comparison.
             */
            private String salePrice;
            private String coursePrice;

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

            public String getSalePrice() {
                return salePrice;
            }

            public String getCoursePrice() {
                return coursePrice;
            }
        }
    }
}
