// Stand-in for the Bugly crash-report SDK: does nothing (the served SDK installs its own crash
// handler and starts threads that upload to its maker's servers).
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
    }
}
