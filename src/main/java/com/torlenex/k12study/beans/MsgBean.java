/*
 * Maps one page of system messages into rows of id, title, creation time and read state.
 */
package com.torlenex.k12study.beans;

import java.util.List;

/**
 * One page of /app/systemMsg.json: the system messages, each read (status 1) or not (0).
 */
public class MsgBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String title;
        private long createTime;
        private int status;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter: it changes a row's read state in place, such as to 1 once the message
         * is read, without reloading the page.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
