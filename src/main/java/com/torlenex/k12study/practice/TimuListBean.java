package com.torlenex.k12study.practice;

import java.io.Serializable;
import java.util.List;

/**
 * The questions of a knowledge point (/app/queryQuestionByKnowledge.json): the list and its count.
 */
public class TimuListBean {
    /**
     * Never initialised here, so it stays null unless the parsed reply fills it; nothing ties
     * count to list.size().
     */
    private int count;
    private List<TimuBean> list;

    public int getCount() {
        return count;
    }

    public List<TimuBean> getList() {
        return list;
    }

    /**
     * One question: option is a JSON object text ({"A":"...","B":"..."}), answer the right keys
     * (several joined by ';'), collection 1 when the user has collected it.
     */
    public static class TimuBean implements Serializable {
        /**
         * Serializable so one question can travel in an Intent or Bundle. The holder TimuListBean
         * is not Serializable.
         */
        private int id;
        private int collection;
        private String title;
        private String typeName;
        private String option;
        private String answer;
        private String analysis;
        private String points;
        private String comment;

        public int getId() {
            return id;
        }

        public int getCollection() {
            return collection;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getOption() {
            return option;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getPoints() {
            return points;
        }

        public String getComment() {
            return comment;
        }
    }
}
