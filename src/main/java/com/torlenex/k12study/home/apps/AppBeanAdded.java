package com.torlenex.k12study.home.apps;

/**
 * An app on the home slider. AppManager keeps the list as JSON in SPHelper "appConfig"; the icon
 * is looked up again by name when it is read back.
 */
public class AppBeanAdded {

    private String name;
    /**
     * Resource ids can change between builds, so a stored id is not reused. setIconRes puts back
     * the one found by name.
     */
    private int iconRes;
    private int sort;

    public AppBeanAdded(String name, int iconRes, int sort) {
        this.name = name;
        this.iconRes = iconRes;
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
