package com.torlenex.k12study.event;

/**
 * The grade picked in a grade popup: the group (fatherIndex), the grade in it (childIndex) and its name.
 */
public class EventGrade {
    /**
     * Public and mutable: a change made by one holder of this event is seen by every other.
     */
    public int fatherIndex;
    public int childIndex;
    public String grade;

    public EventGrade(int fatherIndex, int childIndex, String grade) {
        this.fatherIndex = fatherIndex;
        this.childIndex = childIndex;
        this.grade = grade;
    }
}
