package com.torlenex.k12study.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the profile screens that are open (each adds itself when it starts and removes itself when it is
 * destroyed), so that saving a profile or changing the role can close them all at once.
 */
public class ActMgr {

    private static final ActMgr INSTANCE = new ActMgr();

    private final List<Activity> mActivities = new ArrayList<>();

    public static ActMgr getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Skips an activity already kept, so one removeActivity call always takes it out again.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** Finishes every activity still kept; each removes itself when it is destroyed. */
    public void finishAll() {
        // Iterates a copy, since finishing can lead back to removeActivity on the same list;
        // clear() then drops entries whose onDestroy comes later.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
