/*
 * Delegates number parsing to CheckUtils and adds one fixed display format.
 */
package com.norralor.loulanreader.utils;

import java.util.Locale;

public class NumberUtils {
    /**
     * 0 for empty or unparsable text.
     */
    public static int toInt(String text) {
        return CheckUtils.parseInt(text);
    }

    /**
     * 0 for empty or unparsable text.
     */
    public static double toDouble(String text) {
        return CheckUtils.parseDouble(text);
    }

    /**
     * One decimal with a dot, e.g. 25.0 or 37.9; NaN and Infinity come out as "NaN"/"Infinity".
     */
    public static String formatDouble(double value) {
        // Locale.US keeps the dot and leaves out grouping in every device locale, so 1234.56 gives
        // "1234.6".
        return String.format(Locale.US, "%.1f", value);
    }
}
