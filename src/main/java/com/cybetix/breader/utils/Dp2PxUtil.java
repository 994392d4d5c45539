/*
 * Converts between dp, sp and pixels with the metrics of BubbleReader's context, adding 0.5 before
 * truncating; 12 sp at scaledDensity 2.75 gives (int) 33.5 = 33 px.
 */
package com.cybetix.breader.utils;

import android.util.DisplayMetrics;

import com.cybetix.breader.BubbleReader;

/**
 * Unit conversions with the application's display metrics, rounded to the nearest pixel.
 */
public class Dp2PxUtil {
    public static int dip2px(float dp) {
        return (int) (dp * getMetrics().density + 0.5f);
    }

    public static int px2dip(float px) {
        return (int) (px / getMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * getMetrics().scaledDensity + 0.5f);
    }

    private static DisplayMetrics getMetrics() {
        return BubbleReader.getInstance().getContext().getResources().getDisplayMetrics();
    }
}
