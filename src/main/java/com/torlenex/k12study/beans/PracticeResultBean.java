package com.torlenex.k12study.beans;

import java.io.Serializable;

/**
 * The result of a submitted practice (/app/submitResult.json): a title and remark, and the answer
 * statistics. A new bean (no practice answered) holds empty statistics.
 */
public class PracticeResultBean implements Serializable {
    /**
     * Both this bean and AnswerResultBean are Serializable. Any field type added must be
     * Serializable too, or writing the bean throws NotSerializableException.
     */
    private String title;
    private String remark;
    /**
     * Set at construction, so getAnswerResult() on a new bean is never null. A reply that omits
     * the key keeps this default, but an explicit null in the reply overwrites it.
     */
    private AnswerResultBean answerResult = new AnswerResultBean();

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public AnswerResultBean getAnswerResult() {
        return answerResult;
    }

    /**
     * times is the time spent in seconds, correctRate a percentage, and questions a JSON object
     * text keyed by question id whose values hold "result" ("true"/"false") and "ans" (the answer
     * given).
     */
    public static class AnswerResultBean implements Serializable {
        private int times;
        private int total;
        private int correctTotal;
        /**
         * errorTotal arrives as its own value and is not computed as total minus correctTotal.
         */
        private int errorTotal;
        private String correctRate;
        private String questions;

        public int getTimes() {
            return times;
        }

        public int getTotal() {
            return total;
        }

        public int getCorrectTotal() {
            return correctTotal;
        }

        public int getErrorTotal() {
            return errorTotal;
        }

        public String getCorrectRate() {
            return correctRate;
        }

        public String getQuestions() {
            return questions;
        }
    }
}
