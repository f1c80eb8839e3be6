/*
 * Nested holders shaped like the weak-point response: the outer level has code and message, and
 * data splits into four sections. No setters or constructors are declared, so values come only
 * from whatever fills the private fields. A section missing from the response stays null, and a
 * missing number stays 0.
 */
package com.torlenex.k12study.pack2.bean;

import java.util.List;

/**
 * The weak-point analysis (/app/userStudyWeakness.json), read whole with its envelope: code 0 and
 * the analysis in data.
 */
public class DuanBanBean {
    /**
     * Defaults to 0 when absent, the same value that marks success, so a missing code cannot be
     * told apart from success.
     */
    private int code;
    private String message;
    /**
     * Null when the response has no data object; callers must check before reading any section.
     */
    private DuanBan data;

    public int getCode() {
        return code;
    }

    public DuanBan getData() {
        return data;
    }

    /**
     * coluds: the courses with the most wrong answers (word cloud and ranking); wrongTypes: the
     * share of each kind of mistake; wrongTimes: wrong answers per day; course: recommended courses.
     */
    public static class DuanBan {
        /**
         * Null, not empty, when the key is missing.
         */
        private List<ColudsBean> coluds;
        private WrongTypesBean wrongTypes;
        private WrongTimesBean wrongTimes;
        private List<CourseBean> course;

        public List<ColudsBean> getColuds() {
            return coluds;
        }

        public WrongTypesBean getWrongTypes() {
            return wrongTypes;
        }

        public WrongTimesBean getWrongTimes() {
            return wrongTimes;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        /**
         * One course entry of the word cloud and ranking, with the course's id, name, type and a
         * total count.
         */
        public static class ColudsBean {
            private int id;
            private String courseName;
            private String courseType;
            private int total;

            public int getId() {
                return id;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseType() {
                return courseType;
            }

            public int getTotal() {
                return total;
            }
        }

        /**
         * The mistake kinds sit one level down in list, so a missing wrongTypes and a missing list
         * are separate null cases.
         */
        public static class WrongTypesBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String name;
                /**
                 * Read as a float; the scale of the share is whatever the server sends.
                 */
                private float ratio;

                public String getName() {
                    return name;
                }

                public float getRatio() {
                    return ratio;
                }
            }
        }

        /**
         * times[i] wrong answers on dateTime[i] ("yyyy-MM-dd").
         */
        public static class WrongTimesBean {
            /**
             * Kept as two separate lists, so nothing here ensures equal length; a caller pairing
             * them by index should stop at the shorter one. With times [3, 5] and only one date,
             * just the first pair can be shown.
             */
            private List<Integer> times;
            /**
             * Dates stay strings; this holder does not parse them.
             */
            private List<String> dateTime;

            public List<Integer> getTimes() {
                return times;
            }

            public List<String> getDateTime() {
                return dateTime;
            }
        }

        /**
         * One recommended course, with display text and an id to open it.
         */
        public static class CourseBean {
            private int id;
            private String courseImg;
            private String courseName;
            private String courseType;
            private String gradeName;
            private String subjectName;
            private String attribute;
            /**
             * 0 when the response leaves the chapter count out.
             */
            private int chapterNum;

            public int getId() {
                return id;
            }

            public String getCourseImg() {
                return courseImg;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseType() {
                return courseType;
            }

            public String getGradeName() {
                return gradeName;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getAttribute() {
                return attribute;
            }

            public int getChapterNum() {
                return chapterNum;
            }
        }
    }
}
