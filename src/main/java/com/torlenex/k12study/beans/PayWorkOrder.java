/*
 * Holds a list of paid question orders. Each row carries its identifiers, teacher fields, question
 * text, price, two independent status flags and a contact field, all with getters only.
 */
package com.torlenex.k12study.beans;

import java.util.List;

/**
 * The paid question orders (付费问答) of /app/qaOrderRecord.json.
 */
public class PayWorkOrder {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        /**
         * orderNo is text and is kept apart from the int id, so the two are not interchangeable as
         * keys.
         */
        private String orderNo;
        private long createTime;
        private String teacherImg;
        private String teacherName;
        private String content;
        /** The number of questions the order covers. */
        private String orderSource;
        /**
         * orderPrice is text, so any arithmetic on it needs parsing first, as does orderSource for
         * the count its comment describes.
         */
        private String orderPrice;
        /** 0 unpaid, otherwise paid. */
        private int payStatus;
        /** 1 when the teacher can be contacted. */
        private int status;
        private String qq;

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getTeacherImg() {
            return teacherImg;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getContent() {
            return content;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public int getPayStatus() {
            return payStatus;
        }

        /**
         * status is independent of payStatus, so a row can carry any pairing of the two.
         */
        public int getStatus() {
            return status;
        }

        public String getQq() {
            return qq;
        }
    }
}
