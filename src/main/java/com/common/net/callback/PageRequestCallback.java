/*
 * Observer for paged calls: on success onNext passes the data and the pages separately, and failed
 * calls reuse BaseRequestCallback's code -1 and its error-message extraction.
 */
package com.common.net.callback;

import com.common.net.NetManager;
import com.common.net.PageResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a paged call: onSuccess gets the list and the paging info when errorCode means
 * success; otherwise onFailure as in RequestCallBack.
 */
public abstract class PageRequestCallback<T, P> implements Observer<PageResult<T, P>> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(PageResult<T, P> result) {
        // Success depends only on errorCode, so onSuccess receives data and pages as they are,
        // null included.
        if (NetManager.isSuccess(result.getErrorCode())) {
            onSuccess(result.getData(), result.getPages());
        } else {
            onFailure(result.getErrorCode(), result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(BaseRequestCallback.ERROR_CODE, BaseRequestCallback.errorMessage(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data, P pages);

    public abstract void onFailure(int code, String msg);
}
