/*
 * Models one node of a course catalogue tree: a row points to its parent through pid and holds its
 * own sub-rows in child, so the tree is walked downward through getChild. It implements
 * Serializable, so a node travels through Java serialization together with its sub-rows.
 */
package com.torlenex.k12study.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A chapter or lesson of a course's catalogue, with its video, the seconds a buyer-to-be may watch
 * (freeViewTime) and its own sub-lessons.
 */
public class ChildBean implements Serializable {
    private int id;
    private int pid;
    private String name;
    private String video;
    private int freeViewTime;
    /**
     * Starts as an empty list, so a node built in code never has null children; getChild returns
     * this same list, so changes made through it change the node.
     */
    private List<ChildBean> child = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getFreeViewTime() {
        return freeViewTime;
    }

    public void setFreeViewTime(int freeViewTime) {
        this.freeViewTime = freeViewTime;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    /**
     * Returns the name alone, so a view that shows rows by toString shows just the title; it
     * returns null when no name is set.
     */
    @Override
    public String toString() {
        return name;
    }
}
