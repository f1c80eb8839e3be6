package com.torlenex.k12study.beans;

/**
 * The reply of /app/payconfirm.json for an Alipay payment, read whole with Gson: data.order is the signed order
 * string handed to the Alipay SDK.
 */
public class PayInfoBean {

    private int code;
    private String message;
    /**
     * This is null when the reply has no data object, so guard getData() before calling
     * getOrder().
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
        private String order;

        public String getOrder() {
            return order;
        }
    }
}
