package com.torlenex.k12study.beans;

/**
 * One activity of /app/systemActiveDetail.json; its content is HTML.
 */
public class SystemActiveDetailBean {
    /**
     * This is null when the reply has no data object, so check it before getData().getContent().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
