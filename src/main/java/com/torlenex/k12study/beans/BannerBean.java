package com.torlenex.k12study.beans;

import java.util.List;

/**
 * The whole reply of /app/ads/list.json: code, message and the banner pictures under data.list.
 */
public class BannerBean {

    private int code;
    private String message;
    /**
     * Null when the reply has no data object; check code and data before calling
     * getData().getList().
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when data carries no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    /** One banner: its picture and the page it links to. */
    public static class ListBean {
        private int id;
        private String title;
        private String img;
        /**
         * Text as sent; nothing here checks that it is a usable address.
         */
        private String url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
