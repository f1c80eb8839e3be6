package com.torlenex.k12study.beans;

/**
 * A district of /app/city.json (the third level under province and city).
 */
public class AreaBean {

    /**
     * The id is text, like the CityBean id above it.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
