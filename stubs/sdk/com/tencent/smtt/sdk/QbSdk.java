// Stand-in for the X5 (TBS) WebView SDK, whose served build downloads its browser core from its
// maker's servers: WebView here is Android's own, so there is nothing to set up.
package com.tencent.smtt.sdk;

import java.util.Map;

public class QbSdk {
    public static void initTbsSettings(Map<String, Object> settings) {
    }
}
