/*
 * Drops clicks that arrive within one second of the last accepted one, and subclasses handle
 * accepted clicks in onNoDoubleClick.
 */
package com.torlenex.k12study.interfaces;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // A gap of exactly 1000 ms is dropped: after a click accepted at 5000, a click at 6000 is
        // ignored and one at 6001 passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
