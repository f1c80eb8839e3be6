/*
 * Holds one city of the region tree; its districts hang under child, and its id, like theirs, is
 * text.
 */
package com.torlenex.k12study.beans;

import java.util.List;

/**
 * A city of /app/city.json with its districts.
 */
public class CityBean {

    private String id;
    private String name;
    private List<AreaBean> child;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AreaBean> getChild() {
        return child;
    }
}
