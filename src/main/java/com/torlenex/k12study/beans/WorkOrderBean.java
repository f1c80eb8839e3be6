package com.torlenex.k12study.beans;

import java.util.List;

/**
 * One page of the user's free questions (/app/qaWordOrderRecord.json) and the count of all that match.
 */
public class WorkOrderBean {
    /**
     * With no setters or constructor, the fields are written only reflectively, as by a JSON
     * parser. A missing field stays 0 or null, so data can be null on an empty page.
     */
    private List<DataBean> data;
    private int count;

    public List<DataBean> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    /**
     * One question of the page.
     */
    public static class DataBean {
        private int id;
        /** "1" for a question-bank question (题库), otherwise one the user wrote (自主题). */
        private String type;
        private int comments;
        private String title;
        private String wordOrderContent;
        /** Epoch milliseconds, as text. */
        private String createTime;
        /** 0 open, 1 in progress (procStatus 3 or more: replied), 2 solved. */
        private int status;
        /**
         * Read together with status: a status of 1 with procStatus 3 or more means a reply exists.
         */
        private int procStatus;
        private String wordOrderImg;
        /** The latest reply, or null. */
        private ContentHFBean contentHF;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public int getComments() {
            return comments;
        }

        public String getTitle() {
            return title;
        }

        public String getWordOrderContent() {
            return wordOrderContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public int getProcStatus() {
            return procStatus;
        }

        public String getWordOrderImg() {
            return wordOrderImg;
        }

        public ContentHFBean getContentHF() {
            return contentHF;
        }

        /**
         * Author picture, time and text of that reply. Like the outer fields, these are filled
         * only from the response.
         */
        public static class ContentHFBean {
            private String headImg;
            private String createTime;
            private String content;

            public String getHeadImg() {
                return headImg;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
