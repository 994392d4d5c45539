/*
 * Drops repeated clicks by keeping, per listener instance, the earliest time the next click may
 * pass; onClick checks that time and forwards to the subclass's onSingleClick.
 */
package com.common.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops repeated clicks: a click reaches onSingleClick only when at least the
 * interval (ms) has passed since the last click this instance let through.
 */
public abstract class SingleListener implements View.OnClickListener {
    private static final int DEFAULT_INTERVAL = 500;

    private final int mInterval;
    private long mNextClickTime;

    public SingleListener() {
        this(DEFAULT_INTERVAL);
    }

    public SingleListener(int interval) {
        mInterval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now >= mNextClickTime) {
            // Only a click that gets through moves the gate: a pass at 1000 ms sets 1500, and a
            // click at 1300 is dropped without pushing the gate further.
            mNextClickTime = now + mInterval;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
