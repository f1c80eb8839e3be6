package com.torlenex.k12study.beans;

import java.util.List;

/**
 * The collected questions of /app/userCollection.json (type 3): one row per collection, with its question.
 */
public class CollectTestBean {
    /**
     * Null when the reply has no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /** The id of the collection row (what cancelCollection.json takes). */
        private int id;
        private long createTime;
        /**
         * Null when the row comes without its question.
         */
        private QuestionsBean questions;
        /**
         * Selection state for the list only; the server does not send it.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public QuestionsBean getQuestions() {
            return questions;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public static class QuestionsBean {
            private String title;
            /** The options as a JSON object text, e.g. {"A":"1","B":"2"}. */
            private String option;

            public String getTitle() {
                return title;
            }

            public String getOption() {
                return option;
            }
        }
    }
}
