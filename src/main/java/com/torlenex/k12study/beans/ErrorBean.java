package com.torlenex.k12study.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The error book (/app/queryWrongQuestion.json): the subjects that have wrong questions and one page
 * of wrong questions.
 */
public class ErrorBean {

    /**
     * Either list is null when the reply leaves it out.
     */
    private List<TypeListBean> typeList;
    private List<ListBean> list;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class TypeListBean {
        private String grade;
        private String subject;
        /**
         * The subject id is text, unlike the int ids elsewhere.
         */
        private String subjectId;

        public String getGrade() {
            return grade;
        }

        public String getSubject() {
            return subject;
        }

        public String getSubjectId() {
            return subjectId;
        }
    }

    /**
     * A wrong question; passed to ActTextAnswer and ActTextDetail as the extra "data".
     */
    public static class ListBean implements Serializable {
        /**
         * Every field must stay serializable, or passing the row as the extra "data" fails.
         */
        private int id;
        private String title;
        /** The options as a JSON object text. */
        private String option;
        /**
         * The answer is text, as sent.
         */
        private String answer;
        private String analysis;
        private long createTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getOption() {
            return option;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
