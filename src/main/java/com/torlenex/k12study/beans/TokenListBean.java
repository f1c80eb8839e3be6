/*
 * Mirrors the whole reply, with code and message beside data. The coin rows sit in DataBean.list,
 * and each row has a time and an amount.
 */
package com.torlenex.k12study.beans;

import java.util.List;

/**
 * The reply of /app/tokenUseList.json, read whole with Gson: the user's coin (学币) exchanges.
 */
public class TokenListBean {
    private int code;
    private String message;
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
         * Reached as getData().getList(). Either step may be null.
         */
        private List<Token> list;

        public List<Token> getList() {
            return list;
        }
    }

    public static class Token {
        /**
         * A numeric time, 0 when absent.
         */
        private long createTime;
        /** The coins gained. */
        private String price;

        public long getCreateTime() {
            return createTime;
        }

        public String getPrice() {
            return price;
        }
    }
}
