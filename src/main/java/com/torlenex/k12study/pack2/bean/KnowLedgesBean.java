package com.torlenex.k12study.pack2.bean;

/**
 * A knowledge point (course) of a subject in the level challenge (/app/gamesKnowledges.json);
 * selected marks the one whose levels are shown.
 */
public class KnowLedgesBean {
    private int id;
    private String courseName;
    /**
     * Starts false and only setSelected changes it; keeping a single selected item is up to the
     * caller.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
