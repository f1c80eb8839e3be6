package com.torlenex.k12study.beans;

/**
 * The reply of /app/balanceAndTXRecord.json, read whole with Gson: code, message and the user's balance.
 */
public class BalanceNBean {

    private int code;
    private String message;
    /**
     * Gson leaves data null when the reply has no data object, so check code before getData().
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
         * The balance is text; parse it before any arithmetic.
         */
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
