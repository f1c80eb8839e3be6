/*
 * Holds the profile page data: text counters, a check status, and a nested UserBean with the
 * person's details. Most UserBean fields have setters, so the held object can be edited in place.
 * phone, teacherGradeIds, teacherSubject, teacherRankName and userToken have getters only. getUser
 * returns the same UserBean object each time, so an edit through getUser().setName, for example,
 * is seen by every holder of this bean.
 */
package com.torlenex.k12study.beans;

/**
 * The user's profile page data (/app/userIndex.json, /app/teacherIndex.json); KApp.mInfoBean holds the last one.
 */
public class UserInfoBean {

    /**
     * setUser swaps in a whole new UserBean. Holders of the old object keep the old values.
     */
    private UserBean user;
    /**
     * The counters are kept as text, so they are shown as sent and must be parsed before any
     * arithmetic.
     */
    private String followCount;
    private String fansCount;
    private String dayCount;
    private String timeCount;
    /**
     * An int, so it reads 0 when absent.
     */
    private int checkStatus;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getFollowCount() {
        return followCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getDayCount() {
        return dayCount;
    }

    public String getTimeCount() {
        return timeCount;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public static class UserBean {

        private String username;
        private String name;
        /**
         * An int whose meaning is not fixed here, 0 when absent.
         */
        private int gender;
        private String image;
        private String area;
        /**
         * birth is a long time value, while enterSchoolTime below is text. The two are stored
         * differently.
         */
        private long birth;
        private String content;
        /**
         * gradeId and gradeName are set separately, so changing one leaves the other as it was.
         */
        private int gradeId;
        private String className;
        private String school;
        private String enterSchoolTime;
        private String gradeName;
        /**
         * subjects is a single String, not a list, so several subjects arrive as one text.
         */
        private String subjects;
        private String type;
        private String phone;
        private String qq;
        /**
         * teacherGradeIds is one String even though the name is plural, and it has no setter.
         */
        private String teacherGradeIds;
        private String teacherSubject;
        private String teacherRankName;
        /**
         * userToken is text here, while PayOrderBean holds userToken as an int, so moving the
         * value between them needs a conversion.
         */
        private String userToken;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public long getBirth() {
            return birth;
        }

        public void setBirth(long birth) {
            this.birth = birth;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getGradeId() {
            return gradeId;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getEnterSchoolTime() {
            return enterSchoolTime;
        }

        public void setEnterSchoolTime(String enterSchoolTime) {
            this.enterSchoolTime = enterSchoolTime;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getSubjects() {
            return subjects;
        }

        public void setSubjects(String subjects) {
            this.subjects = subjects;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPhone() {
            return phone;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getTeacherGradeIds() {
            return teacherGradeIds;
        }

        public String getTeacherSubject() {
            return teacherSubject;
        }

        public String getTeacherRankName() {
            return teacherRankName;
        }

        public String getUserToken() {
            return userToken;
        }
    }
}
