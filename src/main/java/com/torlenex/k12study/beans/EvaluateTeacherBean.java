/*
 * Holds one rating level of a teacher evaluation; its setters let the list of levels be built in
 * code and the select flag toggled as the user picks a level.
 */
package com.torlenex.k12study.beans;

/**
 * 评价老师的一个等级：id（5 最好 .. 1 最差）、名称、是否选中。
 */
public class EvaluateTeacherBean {

    private int id;
    private String name;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
