// Stand-in for the X5 (TBS) WebView SDK (see QbSdk): navigation callback of WebView.
package com.tencent.smtt.sdk;

public class WebViewClient {
    /**
     * Returns true when the app handled the url itself; false lets the WebView load it.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
