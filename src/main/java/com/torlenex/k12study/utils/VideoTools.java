/*
 * Finds the first node with a video in a ChildBean tree nested up to three levels (top item,
 * child, grandchild) and returns that node's video URL, name or free-view time. Every method walks
 * the tree the same way, depth-first in list order, checking a node before its children, and stops
 * at the first non-empty getVideo(); nodes below grandchild level are never checked. The methods
 * differ only in what they return when no node has a video. Each visited node's getChild() is
 * iterated directly, so it must not be null.
 */
package com.torlenex.k12study.utils;

import android.text.TextUtils;

import com.torlenex.k12study.beans.ChildBean;

import java.util.List;

public class VideoTools {
    /**
     * Example: for [A, with child B, with child C] where only C has a video, A and B are checked
     * first and C's URL is returned; with no video anywhere the last visited node's empty or null
     * value comes back, or null for an empty list.
     */
    public static String getVideoUrl(List<ChildBean> items) {
        String url = null;
        for (ChildBean item : items) {
            url = item.getVideo();
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
            for (ChildBean child : item.getChild()) {
                url = child.getVideo();
                if (!TextUtils.isEmpty(url)) {
                    return url;
                }
                for (ChildBean gChild : child.getChild()) {
                    url = gChild.getVideo();
                    if (!TextUtils.isEmpty(url)) {
                        return url;
                    }
                }
            }
        }
        return url;
    }

    /**
     * Same walk as getVideoUrl(List), returning the matching node's name, or "" when nothing
     * matches.
     */
    public static String getVideoName(List<ChildBean> items) {
        for (ChildBean item : items) {
            if (!TextUtils.isEmpty(item.getVideo())) {
                return item.getName();
            }
            for (ChildBean child : item.getChild()) {
                if (!TextUtils.isEmpty(child.getVideo())) {
                    return child.getName();
                }
                for (ChildBean gChild : child.getChild()) {
                    if (!TextUtils.isEmpty(gChild.getVideo())) {
                        return gChild.getName();
                    }
                }
            }
        }
        return "";
    }

    /**
     * The search starts at bean itself; if nothing matches, bean's own empty or null video is
     * returned.
     */
    public static String getVideoUrl(ChildBean bean) {
        String url = bean.getVideo();
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        for (ChildBean child : bean.getChild()) {
            if (!TextUtils.isEmpty(child.getVideo())) {
                return child.getVideo();
            }
            for (ChildBean gChild : child.getChild()) {
                if (!TextUtils.isEmpty(gChild.getVideo())) {
                    return gChild.getVideo();
                }
            }
        }
        return url;
    }

    /**
     * Falls back to bean's own name when neither bean nor its descendants carry a video.
     */
    public static String getVideoName(ChildBean bean) {
        String url = bean.getVideo();
        String name = bean.getName();
        if (!TextUtils.isEmpty(url)) {
            return name;
        }
        for (ChildBean child : bean.getChild()) {
            if (!TextUtils.isEmpty(child.getVideo())) {
                return child.getName();
            }
            for (ChildBean gChild : child.getChild()) {
                if (!TextUtils.isEmpty(gChild.getVideo())) {
                    return gChild.getName();
                }
            }
        }
        return name;
    }

    /**
     * With no match, bean's own free-view time is returned rather than 0.
     */
    public static int getfreeViewTime(ChildBean bean) {
        String url = bean.getVideo();
        int freeViewTime = bean.getFreeViewTime();
        if (!TextUtils.isEmpty(url)) {
            return freeViewTime;
        }
        for (ChildBean child : bean.getChild()) {
            if (!TextUtils.isEmpty(child.getVideo())) {
                return child.getFreeViewTime();
            }
            for (ChildBean gChild : child.getChild()) {
                if (!TextUtils.isEmpty(gChild.getVideo())) {
                    return gChild.getFreeViewTime();
                }
            }
        }
        return freeViewTime;
    }

    /**
     * freeViewTime follows the last visited node, so with no match the result is that node's
     * value; only an empty list gives 0.
     */
    public static int getfreeViewTime(List<ChildBean> items) {
        String url;
        int freeViewTime = 0;
        for (ChildBean item : items) {
            url = item.getVideo();
            freeViewTime = item.getFreeViewTime();
            if (!TextUtils.isEmpty(url)) {
                return freeViewTime;
            }
            for (ChildBean child : item.getChild()) {
                url = child.getVideo();
                freeViewTime = child.getFreeViewTime();
                if (!TextUtils.isEmpty(url)) {
                    return freeViewTime;
                }
                for (ChildBean gChild : child.getChild()) {
                    url = gChild.getVideo();
                    freeViewTime = gChild.getFreeViewTime();
                    if (!TextUtils.isEmpty(url)) {
                        return freeViewTime;
                    }
                }
            }
        }
        return freeViewTime;
    }

    /**
     * Same search as getVideoName(List), but with no match it returns the last visited node's
     * name, or null for an empty list.
     */
    public static String getName(List<ChildBean> items) {
        String url;
        String name = null;
        for (ChildBean item : items) {
            url = item.getVideo();
            name = item.getName();
            if (!TextUtils.isEmpty(url)) {
                return name;
            }
            for (ChildBean child : item.getChild()) {
                url = child.getVideo();
                name = child.getName();
                if (!TextUtils.isEmpty(url)) {
                    return name;
                }
                for (ChildBean gChild : child.getChild()) {
                    url = gChild.getVideo();
                    name = gChild.getName();
                    if (!TextUtils.isEmpty(url)) {
                        return name;
                    }
                }
            }
        }
        return name;
    }

}
