/*
 * Fetches QQ account data for the view: a union id from an access token, and profile data from an
 * app id, access token and open id. Unlike the presenters that use RequestCallBack, it subscribes
 * with a plain Observer, so onNext receives the raw QQInfoBean and any failure arrives as a
 * Throwable. Both methods report through a success/error pair on the view, and the class does not
 * enforce any order between them.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.log.QLog;
import com.norralor.loulanreader.model.bean.QQInfoBean;
import com.norralor.loulanreader.mvp.contract.common.QQContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QQPresenter extends BasePresenter<QQContract.QQView> implements QQContract.IQQPresenter {
    public QQPresenter(QQContract.QQView view) {
        super(view);
    }

    @Override
    public void getQQUnionId(String accessToken) {
        getApiService().getQQUnionId(1, accessToken)
                .compose(apply())
                .subscribe(new Observer<QQInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QQInfoBean qqInfoBean) {
                        QLog.e("TAG", "成功");
                        if (mView != null) {
                            mView.getQQUnionIdSuccess(qqInfoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() can be null for some throwables, and the view then receives
                        // null as its error text.
                        QLog.e("TAG", e.getMessage());
                        if (mView != null) {
                            mView.getQQUnionIdError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getQQInfo(String appId, String accessToken, String openId) {
        getApiService().getQQInfo(appId, accessToken, openId)
                .compose(apply())
                .subscribe(new Observer<QQInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QQInfoBean qqInfoBean) {
                        // Unlike getQQUnionId, this path logs nothing on success or failure.
                        if (mView != null) {
                            mView.getQQInfoSuccess(qqInfoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.getQQInfoError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
