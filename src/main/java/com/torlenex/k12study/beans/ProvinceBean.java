package com.torlenex.k12study.beans;

import java.util.List;

/**
 * A province of /app/city.json (data.city) with its cities.
 */
public class ProvinceBean {

    private String id;
    private String name;
    /**
     * A province without a child key leaves this null, not an empty list.
     */
    private List<CityBean> child;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getChild() {
        return child;
    }
}
