package com.torlenex.k12study.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The user's practice records of /app/userExercise.json.
 */
public class PracticeRecordBean {
    /**
     * Only the rows are Serializable, so a row can go into an Intent extra but this outer bean
     * cannot.
     */
    private List<ExerciseRecordBean> exerciseRecord;

    public List<ExerciseRecordBean> getExerciseRecord() {
        return exerciseRecord;
    }

    /** One finished practice; handed to ActPracticeRecordResult as the extra "data". */
    public static class ExerciseRecordBean implements Serializable {
        /** Time used, in seconds. */
        private int times;
        /**
         * correctRate arrives as text and is not derived here from correctTotal and total, so the
         * three are never checked against each other.
         */
        private int correctTotal;
        private int total;
        private String correctRate;
        /** The answers as a JSON object keyed by question id: {"12":{"result":"true","ans":"A"}}. */
        private String questions;
        private int chapterId;
        private String degree;
        private String questionName;
        private long createTime;

        public int getTimes() {
            return times;
        }

        public int getCorrectTotal() {
            return correctTotal;
        }

        public int getTotal() {
            return total;
        }

        public String getCorrectRate() {
            return correctRate;
        }

        public String getQuestions() {
            return questions;
        }

        public int getChapterId() {
            return chapterId;
        }

        public String getDegree() {
            return degree;
        }

        public String getQuestionName() {
            return questionName;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
