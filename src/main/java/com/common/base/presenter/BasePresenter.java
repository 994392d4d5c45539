/*
 * Holds a view for presenters and supplies what their network calls need: API service instances
 * from NetManager, and a transformer that runs streams on the IO scheduler and delivers results on
 * the main thread. When the view is one of the base screens, the transformer also ends the stream
 * at that screen's destroy event. The constructor attaches the view, and detachView nulls it; the
 * MVP base screens call detachView on destroy. After that, getView throws and checkNull returns
 * false.
 */
package com.common.base.presenter;

import com.common.base.dialog.BaseDialog;
import com.common.base.view.BaseActivity;
import com.common.base.view.BaseFragment;
import com.common.base.view.BaseView;
import com.common.net.Api;
import com.common.net.NetManager;
import com.norralor.loulanreader.model.net.ApiService;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class BasePresenter<T extends BaseView> implements IPresenter<T> {

    /**
     * Null once detached, so code that may run after destroy should test checkNull before touching
     * it.
     */
    protected T mView;

    public BasePresenter(T view) {
        attachView(view);
    }

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public T getView() {
        // Throws NullPointerException instead of returning null after detachView.
        return Objects.requireNonNull(mView);
    }

    protected boolean checkNull() {
        return mView != null;
    }

    protected ApiService getApiService() {
        return NetManager.createApi(ApiService.class);
    }

    /**
     * This T is the method's own type parameter, independent of the class's view type.
     */
    protected <T extends Api> T getApiService(Class<T> service) {
        return NetManager.createApi(service);
    }

    /**
     * 将RxJava的线程放到IO,回调放到Android主线程,并将订阅与界面生命周期相关联
     */
    protected <T> ObservableTransformer<T, T> apply() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The view's type is checked when compose runs, not when items arrive. A detached
                // (null) view fails every instanceof check and reaches the last branch, which
                // applies threading only, with no lifecycle binding.
                if (mView instanceof BaseActivity) {
                    return upstream.compose(RxLifecycle.bindUntilEvent(((BaseActivity) mView).lifecycle(), ActivityEvent.DESTROY))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                } else if (mView instanceof BaseFragment) {
                    return upstream.compose(RxLifecycle.bindUntilEvent(((BaseFragment) mView).lifecycle(), FragmentEvent.DESTROY))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                } else if (mView instanceof BaseDialog) {
                    return upstream.compose(RxLifecycle.bindUntilEvent(((BaseDialog) mView).lifecycle(), FragmentEvent.DESTROY))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                } else {
                    return upstream.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }
            }
        };

    }
}
