/*
 * Turns an upload request's JsonResult stream into subclass callbacks: onSuccess with the payload
 * or onFail with a code and message. NetManager.isSuccess on the error code chooses between them.
 * onProgress is called by UploadRequestBody while bytes are written, not by this observer.
 */
package com.norralor.loulanreader.utils.upload;

import com.common.net.JsonResult;
import com.common.net.NetManager;
import com.norralor.loulanreader.utils.JsonUtil;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public abstract class FileUploadObserver<T> extends DisposableObserver<JsonResult<T>> {

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(JsonResult<T> jsonResult) {
        try {
            //  对返回的数据进行一个预处理
            if (jsonResult == null) {
                // A null result is reported as code -1.
                onFail(-1, "网络请求失败");
            } else if (NetManager.isSuccess(jsonResult.getErrorCode())) {
                onSuccess(jsonResult.getData());
            } else {
                onFail(jsonResult.getErrorCode(), jsonResult.getMessage());
            }
        } catch (Exception e) {

            // Exceptions from a subclass's onSuccess or onFail end here and are only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        String message = "请求失败";
        if (e instanceof HttpException) {
            // The server's error body is parsed as a JsonResult and its message replaces the
            // default. The code is always -1, whatever the HTTP status.
            ResponseBody errorBody = ((HttpException) e).response().errorBody();
            try {
                JsonResult jsonResult = JsonUtil.fromJson(errorBody.string(), JsonResult.class);
                if (jsonResult != null)
                    message = jsonResult.getMessage();
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        } else {
            e.printStackTrace();
        }
        onFail(-1, message);

    }

    @Override
    public void onComplete() {

    }

    //上传成功的回调
    protected abstract void onSuccess(T data);

    //上传失败的回调
    protected abstract void onFail(int code, String msg);

    //上传进度的回调
    protected abstract void onProgress(long progress, long total);


}
