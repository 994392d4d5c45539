/*
 * Observer for calls that return a JsonResult envelope; unlike BaseRequestCallback, onSuccess
 * receives only the data, not the envelope.
 */
package com.common.net.callback;

import com.common.net.JsonResult;
import com.common.net.NetManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a JsonResult call: onSuccess gets data and the server message when errorCode means
 * success; a failure code or a failed call goes to onFailure with the message to show.
 */
public abstract class RequestCallBack<T> implements Observer<JsonResult<T>> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(JsonResult<T> result) {
        // A success code with no data field still reaches onSuccess, with null data.
        if (NetManager.isSuccess(result.getErrorCode())) {
            onSuccess(result.getData(), result.getMessage());
        } else {
            onFailure(result.getErrorCode(), result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Uses the same code -1 and message text as the other callbacks.
        onFailure(BaseRequestCallback.ERROR_CODE, BaseRequestCallback.errorMessage(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data, String msg);

    public abstract void onFailure(int code, String msg);
}
