/*
 * Maps a reply of collected courses into rows that each hold the collection row's id, the course
 * it points to and a local selected flag. The row's id and the course are kept apart, so the id of
 * the collection and the course's own data never mix.
 */
package com.torlenex.k12study.beans;

import java.util.List;

/**
 * The collected courses of /app/userCollection.json (type 1): one row per collection, with its course.
 */
public class CollectLessonBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /** The id of the collection row (what cancelCollection.json takes). */
        private int id;
        private CourseBean course;
        /**
         * Local state only: it defaults to false and changes only through setSelected, so a
         * freshly loaded list starts with nothing selected.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public CourseBean getCourse() {
            return course;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public static class CourseBean {
            private String courseImg;
            private String courseName;
            /** "long" for a course that never expires. */
            private String useStatus;
            private int chapterNum;
            /**
             * When useStatus is not "long", the course's validity runs from startTime to endTime,
             * the same rule the course detail reply follows.
             */
            private long startTime;
            private long endTime;
            /**
             * The price stays text as sent, so any arithmetic on it needs parsing first.
             */
            private String coursePrice;

            public String getCourseImg() {
                return courseImg;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getUseStatus() {
                return useStatus;
            }

            public int getChapterNum() {
                return chapterNum;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getCoursePrice() {
                return coursePrice;
            }
        }
    }
}
