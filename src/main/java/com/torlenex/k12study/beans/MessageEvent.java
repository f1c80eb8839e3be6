package com.torlenex.k12study.beans;

/**
 * An EventBus message; what tells the receiver which action is asked (FragHome's "more" links post 200).
 */
public class MessageEvent {

    /**
     * Final, so a posted event cannot change between subscribers.
     */
    public final int what;

    public MessageEvent(int what) {
        this.what = what;
    }
}
