package com.torlenex.k12study.beans;

/**
 * A reply envelope read whole with Gson: code 0 = success, message otherwise.
 */
public class BaseBean {

    /**
     * An absent code reads as 0, which is the same as success.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
