package com.torlenex.k12study.mine.questions.beans;

/**
 * The reply of /app/qaOrderPay.json, read whole with Gson; data.message tells the outcome (paid, or why not).
 */
public class PayOrderBean {
    private DataBean data;

    /**
     * Null when the reply has no data object; Gson leaves missing fields unset.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
