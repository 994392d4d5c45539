/*
 * Starts a recharge: it sends the amount and payment type in one request and hands the returned
 * PayDto, or the error message, to the view's matching callback.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.mvp.contract.common.RechargeContract;
import com.norralor.loulanreader.utils.pay.PayDto;

import java.util.HashMap;
import java.util.Map;

public class RechargePresenter extends BasePresenter<RechargeContract.RechargeView> implements RechargeContract.IRechargePresenter {
    public RechargePresenter(RechargeContract.RechargeView view) {
        super(view);
    }

    @Override
    public void recharge(double money, String payType) {
        Map<String, Object> map = new HashMap<>();
        // money is boxed into the map as a Double and not formatted here; payType is sent
        // unchanged.
        map.put("number", money);
        map.put("paytype", payType);
        getApiService().recharge(map)
                .compose(apply())
                .subscribe(new RequestCallBack<PayDto>() {
                    @Override
                    public void onSuccess(PayDto payDto, String msg) {
                        if (mView != null) {
                            // The PayDto goes to the view unchanged; the server message is
                            // dropped.
                            mView.rechargeSuccess(payDto);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.rechargeError(errorMsg);
                        }
                    }
                });
    }
}
