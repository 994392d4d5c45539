// Stand-in for the R class of the expandview library (not served by Maven Central): its colour points
// at the app's own colorPrimary.
package com.wkp.expandview_lib;

public final class R {
    public static final class color {
        public static final int colorPrimary = com.norralor.loulanreader.R.color.colorPrimary;
    }
}
