/*
 * Maps one course's detail reply with Gson into the course fields and four nested lists: chapters
 * with their lessons, teachers, knowledge points and tests. Each list field starts empty, so a
 * reply that omits that key leaves an empty list rather than null. The course, its chapters and
 * its teachers implement Serializable, so they can be passed on as one object.
 */
package com.torlenex.k12study.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A course as /app/queryKnowledgeCourseToLearn.json gives it to the user: prices, validity
 * (useStatus "long" = permanent, else endTime - startTime), whether the user bought (buyed),
 * collected or put it in the cart, and its chapters, teachers, knowledge points and tests.
 */
public class LessonDetailBean implements Serializable {
    private int id;
    private String name;
    private String img;
    private String type;
    private String comment;
    /**
     * Both prices stay text as sent, so any comparison or sum needs parsing first.
     */
    private String price;
    private String payPrice;
    private int chargeType;
    private int chapterNum;
    private String useStatus;
    private long startTime;
    private long endTime;
    /**
     * Views come as text here, unlike the int view count of a knowledge point.
     */
    private String views;
    /**
     * These are flags about the current user; the class has no setters for them, so their values
     * change only when a new reply is read.
     */
    private int buyed;
    private int collection;
    private int shopcar;
    private List<CatalogBean> catalog = new ArrayList<>();
    private List<TeachersBean> teachers = new ArrayList<>();
    private List<KnowledgeBean> knowledges = new ArrayList<>();
    private List<RecommendBean> testItems = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getComment() {
        return comment;
    }

    public String getPrice() {
        return price;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public int getChargeType() {
        return chargeType;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getViews() {
        return views;
    }

    public int getBuyed() {
        return buyed;
    }

    public int getCollection() {
        return collection;
    }

    public int getShopcar() {
        return shopcar;
    }

    public List<CatalogBean> getCatalog() {
        return catalog;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public List<KnowledgeBean> getKnowledges() {
        return knowledges;
    }

    public List<RecommendBean> getTestItems() {
        return testItems;
    }

    /** A chapter: its own video when it has no lessons, else its lessons under child. */
    public static class CatalogBean implements Serializable {
        /**
         * pid links to the parent row; a chapter's lessons are ChildBean rows, and those can nest
         * further ChildBean rows.
         */
        private int id;
        private int pid;
        private String name;
        private String video;
        /**
         * Same meaning as a lesson's freeViewTime, applied to the chapter's own video.
         */
        private int freeViewTime;
        private List<ChildBean> child = new ArrayList<>();

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getVideo() {
            return video;
        }

        public int getFreeViewTime() {
            return freeViewTime;
        }

        public List<ChildBean> getChild() {
            return child;
        }
    }

    /** A teacher of the course; guanzhu 1 = the user follows them, indexId is the follow target. */
    public static class TeachersBean implements Serializable {
        /**
         * Gson fills idX and nameX from the reply's "id" and "name" keys, so the Java fields can
         * be renamed freely, but changing the annotation values stops those keys from being read.
         */
        @SerializedName("id")
        private int idX;
        @SerializedName("name")
        private String nameX;
        private int indexId;
        private String headPic;
        private String content;
        private String sourceType;
        /**
         * An Integer, not an int, so it is null when the reply omits it; check for null before
         * unboxing or comparing. setGuanzhu lets the follow state change locally without a new
         * reply.
         */
        private Integer guanzhu;

        public int getIdX() {
            return idX;
        }

        public String getNameX() {
            return nameX;
        }

        public int getIndexId() {
            return indexId;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getContent() {
            return content;
        }

        public String getSourceType() {
            return sourceType;
        }

        public Integer getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(Integer guanzhu) {
            this.guanzhu = guanzhu;
        }
    }
}
