package com.torlenex.k12study.home.apps;

/**
 * An app that can be added to the home slider.
 */
public class AppBeanManage {

    /**
     * Unlike AppBeanAdded, it has no order and nothing to change.
     */
    private String name;
    private int iconRes;

    public AppBeanManage(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
