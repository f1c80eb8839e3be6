/*
 * Holds a list of activity rows, each with an id, a title, image text and an end time, exposed by
 * getters only.
 */
package com.torlenex.k12study.beans;

import java.util.List;

/**
 * The activities of the activity centre (/app/systemActive.json).
 */
public class SystemActiveBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        /**
         * A numeric time, 0 when absent.
         */
        private long endTime;
        private String title;
        private String imgs;

        public int getId() {
            return id;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getTitle() {
            return title;
        }

        public String getImgs() {
            return imgs;
        }
    }
}
