// Stand-in for the Matisse image picker (not served by Maven Central): where a camera photo goes.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    /** Accepted but not honoured: photos always go to the app's own pictures dir. */
    public final boolean isPublic;
    /** FileProvider authority that shares the photo file with the camera app. */
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
