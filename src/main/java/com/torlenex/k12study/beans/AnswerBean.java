package com.torlenex.k12study.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One question found by a photo search, with its answer, analysis, knowledge points and similar
 * questions.
 */
public class AnswerBean implements Serializable {

    /**
     * There are getters only; nothing here sets a field, so the values come only from
     * deserialization.
     */
    private int id;
    private String title;
    /** The options as a JSON object text, e.g. {"A":"3元","B":"1.7元"}. */
    private String options;
    private String answer;
    private String answerAna;
    private String analysis;
    private String comment;
    private String points;
    private int qaCount;
    /**
     * For the bean to be serialized, the elements of both lists must be serializable too.
     */
    private List<KnowledgeBean> knowledge;
    private List<RecommendBean> recommend;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerAna() {
        return answerAna;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getComment() {
        return comment;
    }

    public String getPoints() {
        return points;
    }

    public int getQaCount() {
        return qaCount;
    }

    public List<KnowledgeBean> getKnowledge() {
        return knowledge;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }
}
