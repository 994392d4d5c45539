/*
 * Lazily created singleton implementing the upload view callbacks with empty bodies, so success,
 * error and progress reports passed to it are dropped; OnUploadFileListener pairs a success result
 * with an error code and message.
 */
package com.norralor.loulanreader.model.net;

import com.norralor.loulanreader.mvp.contract.common.UploadContract;

public class UploadUtils implements UploadContract.UploadView {
    private static UploadUtils sInstance;

    private UploadUtils() {

    }

    public static UploadUtils getInstance() {
        if (sInstance == null) {
            sInstance = new UploadUtils();
        }
        return sInstance;
    }

    @Override
    public void uploadSuccess(String s) {
    }

    @Override
    public void uploadError(String msg) {
    }

    @Override
    public void uploadProgress(long currentProgress, long totalProgress) {

    }


    public interface OnUploadFileListener {
        void onSuccess(String result);
        void onError(int code, String msg);
    }
}
