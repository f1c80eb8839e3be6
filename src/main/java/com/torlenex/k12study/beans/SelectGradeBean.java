package com.torlenex.k12study.beans;

/**
 * One choice (grade, subject or course type) in the filter popups, with its selected state.
 */
public class SelectGradeBean {
    /**
     * The fields are public as well as behind accessors, so code can write them directly and
     * bypass the setters.
     */
    public String name;
    public int id;
    public boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
