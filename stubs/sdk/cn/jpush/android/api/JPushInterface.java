// Stand-in for the JPush SDK entry point (not served by Maven Central). It sends nothing; the calls
// are kept in static state that tests can read.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** Last value given to setDebugMode. */
    public static volatile boolean debugMode;
    /** Context given to init, null until init runs. */
    public static volatile Context initContext;
    /** Last alias and sequence given to setAlias. */
    public static volatile String alias;
    public static volatile int aliasSequence;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initContext = context;
    }

    /**
     * No alias result is ever delivered, whereas JPush reports it to the app's
     * JPushMessageReceiver.
     */
    public static void setAlias(Context context, int sequence, String newAlias) {
        aliasSequence = sequence;
        alias = newAlias;
    }
}
