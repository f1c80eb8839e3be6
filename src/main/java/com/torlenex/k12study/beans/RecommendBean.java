package com.torlenex.k12study.beans;

import java.io.Serializable;

/**
 * A recommended practice (举一反三): a knowledge point and its degree (易/中/难).
 */
public class RecommendBean implements Serializable {

    private int id;
    private String name;
    /**
     * The degree is kept as text, so compare degrees with equals rather than ordering them.
     */
    private String degree;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDegree() {
        return degree;
    }
}
