/*
 * Static front over android.util.Log with a default tag; printJson pretty-prints JSON bodies and
 * splits long output into several debug lines so none is cut.
 */
package com.common.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static logging over android.util.Log. A null message is logged as "null" instead of throwing.
 */
public class QLog {
    private static final String TAG = "QLog";

    /**
     * Longer text is split, since logcat cuts a single line at about 4 KB.
     */
    private static final int MAX_LENGTH = 4000;

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Logs headString and then the JSON indented by 4; text that is not JSON is logged as it is.
     */
    public static void printJson(String tag, String json, String headString) {
        // A null json becomes the text "null", which starts with neither bracket and is logged as
        // is.
        String message = String.valueOf(json);
        try {
            // Only the first non-blank character picks the parser; if parsing fails, the untrimmed
            // original text is kept.
            String trimmed = message.trim();
            if (trimmed.startsWith("{")) {
                message = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                message = new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            // not JSON: keep the raw text
        }
        message = headString + "\n" + message;
        // Chunks of MAX_LENGTH characters: a 9000-character message logs as 0–4000, 4000–8000 and
        // 8000–9000, and Math.min keeps the last substring in bounds.
        for (int i = 0; i < message.length(); i += MAX_LENGTH) {
            d(tag, message.substring(i, Math.min(message.length(), i + MAX_LENGTH)));
        }
    }
}
