package com.dordafen.lib.models;

import java.io.Serializable;

/**
 * The "page" part of a reply: which page this is and how many items and pages there are in all.
 */
public class ODataPage implements Serializable {
    private int pageNum;
    private int pageSize;
    private int total;
    private int totalPages;

    public int getTotal() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
