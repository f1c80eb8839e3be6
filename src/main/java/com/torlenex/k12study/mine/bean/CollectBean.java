package com.torlenex.k12study.mine.bean;

import java.util.List;

/**
 * The whole reply of myCourseRecordAll.json: the courses the user has been learning (data.list).
 */
public class CollectBean {

    /**
     * Gson fills these by field name from the reply; there are no setters.
     */
    private int code;
    private String message;
    /**
     * Gson leaves this null when the reply has no data object, and likewise list when data has
     * none.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<DataList> list;

        public List<DataList> getList() {
            return list;
        }
    }

    /** One course learnt: its lessons, the minutes spent on it and how far it got (percent). */
    public static class DataList {
        private int id;
        private String name;
        private String image;
        private String subject;
        /**
         * chapterNum and learnTime are kept as the strings the reply sends; nothing here parses
         * them.
         */
        private String chapterNum;
        private String learnTime;
        private int progress;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getSubject() {
            return subject;
        }

        public String getChapterNum() {
            return chapterNum;
        }

        public String getLearnTime() {
            return learnTime;
        }

        public int getProgress() {
            return progress;
        }
    }
}
