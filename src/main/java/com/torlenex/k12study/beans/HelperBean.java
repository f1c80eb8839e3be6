package com.torlenex.k12study.beans;

import java.util.List;

/**
 * Help topics: each group of helps holds a list of questions (news) with their titles.
 */
public class HelperBean {

    /**
     * Gson fills these fields by reflection, so the field names must match the reply's keys.
     */
    private List<HelpsBean> helps;

    public static class HelpsBean {
        private List<NewsListBean> newsList;

        public static class NewsListBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
