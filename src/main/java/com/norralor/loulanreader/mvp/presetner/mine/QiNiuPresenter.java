/*
 * Requests QiNiu info from the server with an empty parameter map and passes the resulting
 * QiNiuDto, or the failure message, to the view. It obtains the service by asking getApiService
 * for the ApiService class and casting the returned object. The request then goes through apply(),
 * as in the sibling presenters.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.QiNiuDto;
import com.norralor.loulanreader.model.net.ApiService;
import com.norralor.loulanreader.mvp.contract.mine.QiNiuContract;

import java.util.HashMap;

public class QiNiuPresenter extends BasePresenter<QiNiuContract.QiNiuView> implements QiNiuContract.IQiNiuPresenter {

    public QiNiuPresenter(QiNiuContract.QiNiuView view) {
        super(view);
    }

    @Override
    public void getQiNiuInfo() {
        HashMap<String,Object> params = new HashMap<>();
        ApiService apiService = (ApiService) getApiService(ApiService.class);
        apiService.getQiNiuInfo(params).compose(apply()).subscribe(new RequestCallBack<QiNiuDto>() {
            @Override
            public void onSuccess(QiNiuDto qiNiuDto, String msg) {
                if (mView != null) {
                    mView.getQiNiuInfoSuccess(qiNiuDto);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mView != null) {
                    mView.getQiNiuInfoError(msg);
                }
            }
        });

    }
}
