/*
 * Reports and clears the image-loading cache for the Mine screen, both through ImageLoader with
 * the context from AppUtils. getCache runs synchronously and hands the size straight to the view.
 * clearCache does the clearing inside an Observable passed through apply() and notifies the view
 * when the clearing has finished.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.utils.AppUtils;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.mvp.contract.mine.MineContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MinePresenter extends BasePresenter<MineContract.MineView> implements MineContract.IMinePresenter{

    public MinePresenter(MineContract.MineView view) {
        super(view);
    }

    @Override
    public void getCache() {
        // The value is whatever ImageLoader.getCacheSize returns, passed to the view unchanged.
        mView.getCacheSuccess(ImageLoader.getCacheSize(AppUtils.getContext()));

    }

    @Override
    public void clearCache() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                ImageLoader.clearImageAllCache(AppUtils.getContext());
                // The empty string is only a signal, because onNext ignores its argument. If
                // clearImageAllCache throws, RxJava routes the exception from subscribe to onError
                // instead.
                emitter.onNext("");
            }
        } ).compose(apply()).subscribe(new Observer<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null) {
                    mView.clearCacheSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // The view receives getMessage(), which is null for exceptions created without
                    // a message.
                    mView.clearCacheError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
