package com.dordafen.lib.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * The app's in-process event bus: actions are registered under an int code, and whatever is posted under
 * that code reaches every action registered for it, in the order they were added.
 */
public class MGlobal {
    private static final String TAG = "MGlobal";
    private static final MGlobal INSTANCE = new MGlobal();

    /**
     * The raw Consumer type lets actions of different data types share one map. The type of each
     * post is not checked.
     */
    private final Map<Integer, List<Consumer>> mActions = new HashMap<>();

    public static MGlobal get() {
        return INSTANCE;
    }

    /**
     * The same action added twice is kept twice and runs twice for each post.
     */
    public synchronized <T> void addAction(int code, Consumer<T> action) {
        List<Consumer> list = mActions.get(code);
        if (list == null) {
            list = new ArrayList<>();
            mActions.put(code, list);
        }
        list.add(action);
    }

    /** Removes every action registered under the code. */
    public synchronized void delAction(int code) {
        mActions.remove(code);
    }

    /** Removes one action (an activity or fragment dropping its own on destroy). */
    public synchronized void delAction(int code, Consumer action) {
        List<Consumer> list = mActions.get(code);
        if (list != null) {
            // This removes only the first equal entry. An empty list is dropped, so post returns
            // early for that code.
            list.remove(action);
            if (list.isEmpty()) {
                mActions.remove(code);
            }
        }
    }

    /** A consumer that hands what it receives to every action registered under the code at that time. */
    public <T> Consumer<T> getAction(int code) {
        // The actions are looked up when data arrives, not when this consumer is made.
        return data -> post(code, data);
    }

    @SuppressWarnings("unchecked")
    public void post(int code, Object data) {
        List<Consumer> targets;
        synchronized (this) {
            List<Consumer> list = mActions.get(code);
            if (list == null) {
                return;
            }
            // A copy, because an action may remove itself (delAction) while it runs.
            targets = new ArrayList<>(list);
        }
        // The actions run outside the lock, so an action may add, remove or post without
        // deadlocking.
        for (Consumer action : targets) {
            try {
                // accept may throw a checked Exception. A failing action is logged, and the
                // remaining actions still run.
                action.accept(data);
            } catch (Exception e) {
                Log.e(TAG, "action " + code, e);
            }
        }
    }
}
