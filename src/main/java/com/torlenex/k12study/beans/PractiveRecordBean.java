package com.torlenex.k12study.beans;

/**
 * One answered question of a practice: its id, whether it was right ("true"/"false") and the answer given.
 */
public class PractiveRecordBean {
    private String questionId;
    private String result;
    private String ans;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * This is text, not a boolean; "true".equals(getResult()) also copes with a null result.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }
}
