package com.torlenex.k12study.beans;

/**
 * One rules text (/app/rules.json): type 1 the user agreement, type 2 the privacy policy.
 */
public class RulesBean {

    /**
     * A missing type key reads as 0, which matches neither 1 nor 2.
     */
    private int type;
    private String title;
    private String content;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
