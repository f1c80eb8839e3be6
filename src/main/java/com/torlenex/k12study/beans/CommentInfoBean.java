/*
 * Pairs one comment, with its star level and text, with the commenter's profile: picture, name,
 * grade, school and a creation time.
 */
package com.torlenex.k12study.beans;

/**
 * A comment on a teacher with the commenter's profile.
 */
public class CommentInfoBean {

    private CommentBean comment;
    private UserInfoBean userInfo;

    public CommentBean getComment() {
        return comment;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class CommentBean {
        /**
         * The star level arrives as text, so it must be parsed before it is used as a number of
         * stars.
         */
        private String starLevel;
        private String content;

        public String getStarLevel() {
            return starLevel;
        }

        public String getContent() {
            return content;
        }
    }

    public static class UserInfoBean {
        private String image;
        private String name;
        private String gradeName;
        private String school;
        /**
         * The creation time is a long timestamp and sits in the profile part, not in the comment
         * part.
         */
        private long createTime;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getSchool() {
            return school;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
