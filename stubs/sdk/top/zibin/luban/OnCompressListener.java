// Stand-in for the Luban image compressor (not served by Maven Central): compression callbacks,
// called on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
