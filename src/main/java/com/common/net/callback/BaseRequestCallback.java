/*
 * Bridges RxJava2 Observers to two callbacks: onNext sorts a reply into success or failure, and
 * onError turns a failed call into a failure with code -1 and a message. errorMessage and
 * ERROR_CODE are package-visible, so RequestCallBack and PageRequestCallback report failed calls
 * in the same way.
 */
package com.common.net.callback;

import com.common.net.JsonResult;
import com.common.net.NetManager;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Observer for calls whose whole reply body is the result type. When that type is a JsonResult,
 * its errorCode decides between onSuccess (with the whole body) and onFailure.
 */
public abstract class BaseRequestCallback<T> implements Observer<T> {
    /**
     * errorCode given to onFailure when the call itself failed.
     */
    static final int ERROR_CODE = -1;

    private static final String DEFAULT_ERROR = "请求失败";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T result) {
        // A raw body such as a String passes straight to onSuccess with a null message, since
        // there is no errorCode to check.
        if (!(result instanceof JsonResult)) {
            onSuccess(result, null);
            return;
        }
        JsonResult<?> jsonResult = (JsonResult<?>) result;
        if (NetManager.isSuccess(jsonResult.getErrorCode())) {
            onSuccess(result, jsonResult.getMessage());
        } else {
            onFailure(jsonResult.getErrorCode(), jsonResult.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(ERROR_CODE, errorMessage(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T result, String msg);

    public abstract void onFailure(int code, String msg);

    /**
     * The server's message from an HTTP error body when it has one, else a general text.
     */
    static String errorMessage(Throwable e) {
        // Only an HTTP error status has a body to read; any other throwable, such as no network or
        // a timeout, has its stack trace printed instead.
        if (e instanceof HttpException && ((HttpException) e).response() != null) {
            ResponseBody errorBody = ((HttpException) e).response().errorBody();
            try {
                // string() consumes the body, so it can be read only once; text that is not the
                // envelope's JSON throws and lands in the catch.
                JsonResult<?> result = new Gson().fromJson(errorBody.string(), JsonResult.class);
                // A reply that parses but has no message still falls back to the general text.
                if (result != null && result.getMessage() != null) {
                    return result.getMessage();
                }
            } catch (Exception ignored) {
                // not an envelope: fall back to the general text
            }
        } else {
            e.printStackTrace();
        }
        return DEFAULT_ERROR;
    }
}
