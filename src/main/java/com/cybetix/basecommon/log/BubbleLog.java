/*
 * Static wrappers over android.util.Log. The one-argument overloads log under this class's simple
 * name as the tag, and the two-argument i, d, w and v overloads pass the caller's tag through.
 */
package com.cybetix.basecommon.log;

import android.util.Log;

public class BubbleLog {

    private static final String TAG = BubbleLog.class.getSimpleName();

    /**
     * String.valueOf turns a null argument into the text "null", so logging a null object does not
     * throw.
     */
    public static void e(Object o) {
        Log.e(TAG, String.valueOf(o));
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
