package com.torlenex.k12study.beans;

/**
 * The logged-in user as /app/login.json and /app/phoneLogin.json return it; KApp keeps it and caches it.
 */
public class UserInfo {

    /**
     * The id is text here, so compare it with equals, not ==.
     */
    private String id;
    private String name;
    private String phone;
    private String email;
    private String parentName;
    private String parentPhone;
    /**
     * A missing key reads as 0.
     */
    private long createTime;
    private int status;
    /** 1 = not VIP. */
    private int userLevel;
    /** "user" once the account has a password; otherwise SettingPwdActivity follows the SMS login. */
    private String userType;
    /** "teach" for a teacher, "stu" for a student. */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public void setParentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserType() {
        return userType;
    }

    public String getType() {
        return type;
    }
}
