// Stand-in for the Qiniu upload SDK (8.x API, not served): log helper.
package com.qiniu.android.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
