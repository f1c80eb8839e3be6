/*
 * Holds two lists of CourseQaBean, both starting as empty ArrayLists, so the getters return
 * non-null lists unless a setter passes null.
 */
package com.torlenex.k12study.beans;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailBean {

    private List<CourseQaBean> myQuestion = new ArrayList<>();
    private List<CourseQaBean> allQuestion = new ArrayList<>();

    public List<CourseQaBean> getMyQuestion() {
        return myQuestion;
    }

    /**
     * Stores the given reference without copying, replacing the initial empty list.
     */
    public void setMyQuestion(List<CourseQaBean> myQuestion) {
        this.myQuestion = myQuestion;
    }

    public List<CourseQaBean> getAllQuestion() {
        return allQuestion;
    }

    public void setAllQuestion(List<CourseQaBean> allQuestion) {
        this.allQuestion = allQuestion;
    }
}
