// Stand-in for the Qiniu upload SDK (8.x API, not served): progress also in bytes (fileSize is -1
// when unknown).
package com.qiniu.android.storage;

public interface UpProgressBytesHandler extends UpProgressHandler {
    void progress(String key, long uploadBytes, long fileSize);
}
