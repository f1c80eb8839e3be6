package com.torlenex.k12study.beans;

import java.util.List;

/**
 * One grade with its subjects; selected is only the pickers' state, not sent by the server.
 */
public class GradeBean {
    /**
     * Built by Gson through the implicit no-arg constructor, so selected starts false.
     */
    private int id;
    private String gradeName;
    private List<SubjectBean> subject;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getGradeName() {
        return gradeName;
    }

    public List<SubjectBean> getSubject() {
        return subject;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
