// Stand-in for the Umeng common SDK (its served classes fail JVM verification): records the calls.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /** Arguments of the last init call; initContext stays null until init runs. */
    public static volatile Context initContext;
    public static volatile int deviceType;
    public static volatile String pushSecret;
    public static volatile boolean logEnabled;

    public static void init(Context context, int type, String secret) {
        initContext = context;
        deviceType = type;
        pushSecret = secret;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
