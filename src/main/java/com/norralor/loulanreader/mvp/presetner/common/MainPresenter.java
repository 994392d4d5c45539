/*
 * Sends a pay-result check to the server with an empty parameter map, and neither the reply nor a
 * failure is passed on to the view.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.PayResultDto;
import com.norralor.loulanreader.mvp.contract.common.MainContract;

import java.util.HashMap;

public class MainPresenter extends BasePresenter<MainContract.MainView> implements MainContract.IMainPresenter {

    public MainPresenter(MainContract.MainView iView) {
        super(iView);
    }


    @Override
    public void checkPayResult() {
        HashMap<String, Object> map = new HashMap<>();
        getApiService().checkPayResult(map).compose(apply()).subscribe(new RequestCallBack<PayResultDto>() {
            @Override
            public void onSuccess(PayResultDto data, String msg) {
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }


}
