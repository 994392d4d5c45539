/*
 * Prepares a WebView for post bodies: settings configures the view, and dealContent builds the
 * page it loads.
 */
package com.norralor.loulanreader.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebUtils {
    /**
     * Settings for showing a post body: images load (http ones too), no zoom, no scroll bars.
     */
    public static void settings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        // Lets http images load inside an https page instead of being blocked.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setSupportZoom(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * Wraps a post's HTML fragment (null counts as empty) in a page fitted to the screen width,
     * with images scaled down to fit.
     */
    public static String dealContent(String html) {
        // word-wrap stops long words or links from widening the page, and height:auto keeps an
        // image's proportions when max-width shrinks it.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,"
                + "user-scalable=no\"><style>body{margin:0;word-wrap:break-word;}"
                + "img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }
}
