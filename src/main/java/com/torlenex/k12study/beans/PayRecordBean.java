/*
 * Holds a list of question rows. Each row is flat: teacher fields, the question text, a pay flag
 * and a creation time. All of these have getters only.
 */
package com.torlenex.k12study.beans;

import java.util.List;

/**
 * The user's questions to teachers (/app/qaOrderRecord.json) as the question record lists them.
 */
public class PayRecordBean {
    /**
     * getList hands out the field itself, so it is null until filled.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String teacherImg;
        private String teacherName;
        private String teacherRank;
        private String teacherRankName;
        private String content;
        /** 0 unpaid, otherwise paid. */
        private int payStatus;
        /**
         * A number, not text, so it reads 0 when absent.
         */
        private long createTime;

        public String getTeacherImg() {
            return teacherImg;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherRank() {
            return teacherRank;
        }

        public String getTeacherRankName() {
            return teacherRankName;
        }

        public String getContent() {
            return content;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
