// Stand-in for the Qiniu upload SDK (8.x API, not served): upload region marker; uploads stay on
// this machine.
package com.qiniu.android.common;

public class FixedZone {
    public static final FixedZone zone2 = new FixedZone();

    private FixedZone() {
    }
}
