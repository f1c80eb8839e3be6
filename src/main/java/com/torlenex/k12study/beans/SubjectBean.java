package com.torlenex.k12study.beans;

/**
 * A subject (语文, 数学 ...) of a grade, also the items of /app/queryAllSubject.json.
 */
public class SubjectBean {
    /**
     * id and name have getters only, so they must keep the reply's key names; only selected
     * changes after parsing.
     */
    private int id;
    private String name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Whether it is the subject picked in a list (set by the list, not sent by the server). */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
