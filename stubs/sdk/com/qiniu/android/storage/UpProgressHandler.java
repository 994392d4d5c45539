// Stand-in for the Qiniu upload SDK (8.x API, not served): upload progress as a fraction 0..1.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
