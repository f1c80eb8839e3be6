/*
 * Wraps a question list as Serializable for Intent extras; the list and its elements must be
 * serializable too.
 */
package com.torlenex.k12study.pack2.bean;

import com.torlenex.k12study.beans.QuestionsBean;

import java.io.Serializable;
import java.util.List;

public class QuestionIntentBean implements Serializable {
    public List<QuestionsBean.Question> question;

    public QuestionIntentBean(List<QuestionsBean.Question> question) {
        this.question = question;
    }
}
