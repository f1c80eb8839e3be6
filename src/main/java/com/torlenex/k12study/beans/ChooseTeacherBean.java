/*
 * Carries a list of records that each hold a large set of profile fields, read and written only
 * through paired getters and setters with no logic between them. The outer class extends BaseModel
 * and adds just the list. Each ListBean is a flat holder: its String and int fields have concrete
 * types, while many others are typed Object, so those values come back untyped. Nothing here
 * validates, converts or links fields, and every value a setter receives is what the matching
 * getter later returns.
 */
package com.torlenex.k12study.beans;

import com.dordafen.lib.models.BaseModel;

import java.util.List;

/**
 * Adds only the record list to whatever BaseModel supplies; the list field starts as null, so
 * getList returns null until setList runs.
 */
public class ChooseTeacherBean extends BaseModel {


    private List<ListBean> list;

    /**
     * Returns the stored list reference itself, so changes a caller makes to it are visible
     * through this object too.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Replaces the reference outright and makes no copy of the caller's list; passing null brings
     * back the unset state.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so a ListBean can be built without an enclosing ChooseTeacherBean; it has
     * only the implicit no-argument constructor, so every field starts at its default until a
     * setter runs.
     */
    public static class ListBean {

        /**
         * The int fields id, status, gender, rates, countQa and teacherRank default to 0 when
         * never set, so a getter returning 0 cannot show whether a value was ever supplied.
         */
        private int id;
        /**
         * String fields here start as null, and their getters return null until set.
         */
        private String name;
        private String email;
        private String phone;
        /**
         * Object-typed fields such as this one accept any value at all, so callers of the matching
         * getter must check the runtime type with instanceof before casting, or a
         * ClassCastException is thrown.
         */
        private Object password;
        private Object parentName;
        private Object parentPhone;
        private Object parentPassword;
        private Object userLevel;
        private Object levelName;
        /**
         * createTime and lastLoginTime are stored as Object rather than as a numeric or date type,
         * so no time arithmetic can be done on them without first inspecting what was stored.
         */
        private Object createTime;
        private Object lastLoginTime;
        private int status;
        /**
         * type is a plain String that may be null, and comparing it needs equals rather than ==.
         */
        private String type;
        private Object balance;
        private int gender;
        private String school;
        private Object birth;
        private Object isTogetherFollower;
        private Object gradeName;
        private String image;
        /**
         * image and content are plain Strings kept exactly as given; nothing here trims, checks or
         * formats them.
         */
        private String content;
        private Object gradeId;
        private Object area;
        private String username;
        private Object enterSchoolTime;
        private Object leaveSchoolTime;
        private Object className;
        private Object rebate;
        private Object ownCode;
        private Object beInvitedCode;
        private String education;
        /**
         * The teacher-prefixed fields mix types: teacherGradeIds, teacherGradeIdsName,
         * teacherSubject, teacherSubjectId and teacherOrg are Object and need casting, while
         * teacherRank (int) and teacherRankName (String) further down can be used directly.
         */
        private Object teacherGradeIds;
        private Object teacherGradeIdsName;
        private Object teacherSubject;
        private Object teacherSubjectId;
        private Object teacherOrg;
        private Object userGroup;
        private Object groupName;
        private int rates;
        private int countQa;
        private Object userToken;
        /**
         * subjects and grades are Object, so a list or any other shape fits here, and callers must
         * inspect the stored value before iterating over it.
         */
        private Object subjects;
        private Object grades;
        private Object isIndex;
        private Object authUpdateTime;
        private int teacherRank;
        private String teacherRankName;
        private Object online;
        private String qq;

        /**
         * Every getter and setter in this class follows one pattern: the getter returns its field
         * unchanged and the setter overwrites it, with no null checks, copying or range checks, so
         * the order of setter calls never matters.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Returns Object, so a stored String, for example, reaches the caller as a String only
         * after a cast.
         */
        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public Object getParentName() {
            return parentName;
        }

        public void setParentName(Object parentName) {
            this.parentName = parentName;
        }

        public Object getParentPhone() {
            return parentPhone;
        }

        public void setParentPhone(Object parentPhone) {
            this.parentPhone = parentPhone;
        }

        public Object getParentPassword() {
            return parentPassword;
        }

        public void setParentPassword(Object parentPassword) {
            this.parentPassword = parentPassword;
        }

        public Object getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(Object userLevel) {
            this.userLevel = userLevel;
        }

        public Object getLevelName() {
            return levelName;
        }

        public void setLevelName(Object levelName) {
            this.levelName = levelName;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(Object lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        /**
         * Returns the raw int; because status is primitive, this getter never returns null, and 0
         * is both the default and a possible stored value.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * balance is held as Object, so no arithmetic is possible until the caller checks and
         * casts the stored value.
         */
        public Object getBalance() {
            return balance;
        }

        public void setBalance(Object balance) {
            this.balance = balance;
        }

        /**
         * gender is an int with no range check, so any integer, including a negative one, is
         * stored as given.
         */
        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public Object getBirth() {
            return birth;
        }

        public void setBirth(Object birth) {
            this.birth = birth;
        }

        public Object getIsTogetherFollower() {
            return isTogetherFollower;
        }

        public void setIsTogetherFollower(Object isTogetherFollower) {
            this.isTogetherFollower = isTogetherFollower;
        }

        public Object getGradeName() {
            return gradeName;
        }

        public void setGradeName(Object gradeName) {
            this.gradeName = gradeName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getGradeId() {
            return gradeId;
        }

        public void setGradeId(Object gradeId) {
            this.gradeId = gradeId;
        }

        public Object getArea() {
            return area;
        }

        public void setArea(Object area) {
            this.area = area;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public Object getEnterSchoolTime() {
            return enterSchoolTime;
        }

        public void setEnterSchoolTime(Object enterSchoolTime) {
            this.enterSchoolTime = enterSchoolTime;
        }

        public Object getLeaveSchoolTime() {
            return leaveSchoolTime;
        }

        public void setLeaveSchoolTime(Object leaveSchoolTime) {
            this.leaveSchoolTime = leaveSchoolTime;
        }

        public Object getClassName() {
            return className;
        }

        public void setClassName(Object className) {
            this.className = className;
        }

        public Object getRebate() {
            return rebate;
        }

        public void setRebate(Object rebate) {
            this.rebate = rebate;
        }

        public Object getOwnCode() {
            return ownCode;
        }

        public void setOwnCode(Object ownCode) {
            this.ownCode = ownCode;
        }

        public Object getBeInvitedCode() {
            return beInvitedCode;
        }

        public void setBeInvitedCode(Object beInvitedCode) {
            this.beInvitedCode = beInvitedCode;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public Object getTeacherGradeIds() {
            return teacherGradeIds;
        }

        public void setTeacherGradeIds(Object teacherGradeIds) {
            this.teacherGradeIds = teacherGradeIds;
        }

        public Object getTeacherGradeIdsName() {
            return teacherGradeIdsName;
        }

        public void setTeacherGradeIdsName(Object teacherGradeIdsName) {
            this.teacherGradeIdsName = teacherGradeIdsName;
        }

        public Object getTeacherSubject() {
            return teacherSubject;
        }

        public void setTeacherSubject(Object teacherSubject) {
            this.teacherSubject = teacherSubject;
        }

        public Object getTeacherSubjectId() {
            return teacherSubjectId;
        }

        public void setTeacherSubjectId(Object teacherSubjectId) {
            this.teacherSubjectId = teacherSubjectId;
        }

        public Object getTeacherOrg() {
            return teacherOrg;
        }

        public void setTeacherOrg(Object teacherOrg) {
            this.teacherOrg = teacherOrg;
        }

        public Object getUserGroup() {
            return userGroup;
        }

        public void setUserGroup(Object userGroup) {
            this.userGroup = userGroup;
        }

        public Object getGroupName() {
            return groupName;
        }

        public void setGroupName(Object groupName) {
            this.groupName = groupName;
        }

        /**
         * rates and countQa are ints, so callers can compare or add them directly, unlike the
         * Object-typed fields.
         */
        public int getRates() {
            return rates;
        }

        public void setRates(int rates) {
            this.rates = rates;
        }

        public int getCountQa() {
            return countQa;
        }

        public void setCountQa(int countQa) {
            this.countQa = countQa;
        }

        public Object getUserToken() {
            return userToken;
        }

        public void setUserToken(Object userToken) {
            this.userToken = userToken;
        }

        public Object getSubjects() {
            return subjects;
        }

        public void setSubjects(Object subjects) {
            this.subjects = subjects;
        }

        public Object getGrades() {
            return grades;
        }

        public void setGrades(Object grades) {
            this.grades = grades;
        }

        public Object getIsIndex() {
            return isIndex;
        }

        public void setIsIndex(Object isIndex) {
            this.isIndex = isIndex;
        }

        public Object getAuthUpdateTime() {
            return authUpdateTime;
        }

        public void setAuthUpdateTime(Object authUpdateTime) {
            this.authUpdateTime = authUpdateTime;
        }

        /**
         * teacherRank and teacherRankName are set independently; nothing keeps the int and the
         * String in step, so changing one leaves the other as it was.
         */
        public int getTeacherRank() {
            return teacherRank;
        }

        public void setTeacherRank(int teacherRank) {
            this.teacherRank = teacherRank;
        }

        public String getTeacherRankName() {
            return teacherRankName;
        }

        public void setTeacherRankName(String teacherRankName) {
            this.teacherRankName = teacherRankName;
        }

        /**
         * online is Object, and a null return cannot tell "never set" apart from "set to null".
         */
        public Object getOnline() {
            return online;
        }

        public void setOnline(Object online) {
            this.online = online;
        }

        /**
         * qq is the last String field; like the others, it may come back null and is stored as
         * given.
         */
        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }
    }
}
