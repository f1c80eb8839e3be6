/*
 * Holds a three-level tree of chapter, section and lesson rows, where each level owns a list of
 * the level below. Rows read from a reply take their id, title and children from it. Rows made
 * with a title alone start with an empty child list that the caller fills, so a placeholder
 * chapter can be given placeholder sections, and each section placeholder lessons.
 */
package com.torlenex.k12study.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter tree of a subject (/app/queryChapterBySubject.json): chapters (章) hold sections (节),
 * sections hold lessons (课时). The String constructors make the "choose..." placeholder rows (id 0).
 */
public class ChapterBuSubject {
    /**
     * The outer class has no constructor that sets this list, so it stays null until a reply fills
     * it; callers should expect null when the reply lacks the field.
     */
    private List<ChapterBean> chapter;

    public List<ChapterBean> getChapter() {
        return chapter;
    }

    public static class ChapterBean {
        private int id;
        private String title;
        private List<ChildrenBeanX> children;

        /**
         * Starts the sections list empty and mutable, so sections can be added to this chapter
         * through getChildren.
         */
        public ChapterBean(String title) {
            this.title = title;
            children = new ArrayList<>();
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public static class ChildrenBeanX {
            private int id;
            private String title;
            private List<ChildrenBean> children;

            /**
             * Starts the lessons list empty and mutable, so lessons can be added through
             * getChildren.
             */
            public ChildrenBeanX(String title) {
                this.title = title;
                children = new ArrayList<>();
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class ChildrenBean {
                private int id;
                private String title;

                /**
                 * The lowest level has no child list, so only the title is set.
                 */
                public ChildrenBean(String title) {
                    this.title = title;
                }

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
