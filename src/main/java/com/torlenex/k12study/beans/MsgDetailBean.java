package com.torlenex.k12study.beans;

/**
 * The data of /app/systemMsgDetail.json: the system message (title and content) under data.
 */
public class MsgDetailBean {

    /**
     * Only data is read; Gson skips any other keys in the reply.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
