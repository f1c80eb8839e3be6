package com.torlenex.k12study.utils;

/**
 * getInstance is synchronized, so only one instance is ever created.
 */
public class PracticeMgr {

    private static PracticeMgr instance;

    public static synchronized PracticeMgr getInstance() {
        if (instance == null) {
            instance = new PracticeMgr();
        }
        return instance;
    }

}
