/*
 * One question order as the server returns it, held in plain Gson-filled classes. The top level
 * carries only data. Data holds the order's own fields plus three nested parts: the bank question,
 * the ratings and the conversation records. Nothing here computes; every class only exposes
 * getters over fields that Gson sets by reflection, so no setters or constructors are needed.
 */
package com.torlenex.k12study.mine.questions.beans;

import java.util.List;

/**
 * The reply of /app/qaOrderDetailRecord.json, read whole with Gson: one question (工单) with its
 * question-bank question, the follow-ups and replies (recordList) and the user's rating (comment).
 */
public class WorkOrderBean {
    /**
     * Null when the reply carries no data object, because Gson leaves absent fields at their
     * defaults.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * With Gson's default naming each field name is the JSON key, so renaming a field such as desc
     * stops it being filled, with no error.
     */
    public static class Data {
        private String qaWordId;
        /** "0" open, "1" in progress (procStatus 3 or more: replied), "2" solved. */
        private String status;
        /**
         * An int, unlike status, so a missing key reads as 0 rather than null.
         */
        private int procStatus;
        /** Epoch milliseconds, as text. */
        private String createTime;
        private String type;
        private String title;
        private String source;
        private String desc;
        private String img;
        private Question question;
        /**
         * Null, not empty, when the key is absent; the same holds for recordList.
         */
        private List<Comment> comment;
        private List<RecordList> recordList;

        public String getQaWordId() {
            return qaWordId;
        }

        public String getStatus() {
            return status;
        }

        public int getProcStatus() {
            return procStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public Question getQuestion() {
            return question;
        }

        public List<Comment> getComment() {
            return comment;
        }

        public List<RecordList> getRecordList() {
            return recordList;
        }
    }

    /** The question-bank question the user asked about, with the teacher's answer. */
    public static class Question {
        private String options;
        private String headImg;
        private String userName;
        private String createTime;
        private String title;
        private String answer;
        private String points;
        private String analysis;
        private String answerAna;
        /**
         * Plain text, and unrelated to the Comment class that Data uses for ratings.
         */
        private String comment;

        public String getOptions() {
            return options;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getAnswer() {
            return answer;
        }

        public String getPoints() {
            return points;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getAnswerAna() {
            return answerAna;
        }

        public String getComment() {
            return comment;
        }
    }

    /** The user's rating of the teacher: star 1 (糟糕) to 5 (非常满意). */
    public static class Comment {
        /**
         * A JSON number read into a long, whereas the other createTime fields are strings and must
         * be parsed before use as a time.
         */
        private long createTime;
        private String content;
        /**
         * Gson stores whatever number arrives; nothing here checks the 1 to 5 range.
         */
        private int star;

        public long getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public int getStar() {
            return star;
        }
    }

    /** A follow-up of the student (type 1) or a reply of the teacher (type 2). */
    public static class RecordList {
        /**
         * Values other than 1 and 2 are not rejected here.
         */
        private int type;
        private String headImg;
        private String userName;
        /** Epoch milliseconds, as text. */
        private String createTime;
        private String content;

        public int getType() {
            return type;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
