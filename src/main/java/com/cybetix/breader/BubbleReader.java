/*
 * Eager singleton that holds the application context for the reader engine; init stores it, and
 * getContext returns null until init has run.
 */
package com.cybetix.breader;

import android.content.Context;

/**
 * Entry point of the reader engine; holds the application context the engine works with.
 */
public class BubbleReader {
    private static final BubbleReader INSTANCE = new BubbleReader();

    private Context mContext;

    public static BubbleReader getInstance() {
        return INSTANCE;
    }

    /**
     * Must run once, from Application.onCreate, before any reader view is built.
     */
    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so a passed Activity is not
        // held for the process lifetime.
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }
}
