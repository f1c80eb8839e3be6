/*
 * Carries the account fields that a login response fills in and exposes them only through getters;
 * the class has no setters and no constructor taking values, so nothing in it assigns these
 * fields.
 */
package com.torlenex.k12study.beans;

/**
 * The account that /app/wxLogin.json and /app/qqLogin.json return; an empty phone means it still needs binding.
 */
public class WxLoginBean {

    private String id;
    private String name;
    private String phone;
    private String email;
    private String parentName;
    private String parentPhone;
    /**
     * Held as a number here, while WorkOrderBean keeps its time fields as text.
     */
    private long createTime;
    private int status;
    private int userLevel;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public int getUserLevel() {
        return userLevel;
    }
}
