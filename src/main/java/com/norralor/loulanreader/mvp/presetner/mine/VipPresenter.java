/*
 * Handles a two-step VIP purchase. getVipInfo loads the purchasable options with
 * getUserBuyVipStep1. createOrder then submits the chosen option and payment channel with
 * getUserBuyVipStep2, and its PayDto result goes to the view. Both calls build a map, apply
 * apply() and route to the view's success or error method when mView is set. The presenter keeps
 * no state between the steps, so the buyis value for step two must come from the caller.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.VipInfoDto;
import com.norralor.loulanreader.mvp.contract.mine.VipContract;
import com.norralor.loulanreader.utils.pay.PayDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipPresenter extends BasePresenter<VipContract.VipView> implements VipContract.IVipPresenter {
    public VipPresenter(VipContract.VipView view) {
        super(view);
    }

    @Override
    public void getVipInfo() {
        Map<String, Object> params = new HashMap<>();

        // Step one sends an empty map.
        getApiService()
                .getUserBuyVipStep1(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<VipInfoDto>>() {
                    @Override
                    public void onSuccess(List<VipInfoDto> data, String message) {
                        if (mView != null) {
                            mView.getVipInfoSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (mView != null) {
                            mView.getVipInfoError(error);
                        }
                    }
                });
    }

    @Override
    public void createOrder(String buyis, String payChannel) {
        Map<String, Object> params = new HashMap<>();
        params.put("buyis", buyis);
        // The payChannel argument is sent under the key "paytype", not under its own name.
        params.put("paytype", payChannel);
        getApiService()
                .getUserBuyVipStep2(params)
                .compose(apply())
                .subscribe(new RequestCallBack<PayDto>() {
                    @Override
                    public void onSuccess(PayDto data, String message) {
                        if (mView != null) {
                            // The PayDto is passed on unchanged; the presenter does nothing
                            // further with the order.
                            mView.createOrderSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (mView != null) {
                            mView.createOrderError(error);
                        }
                    }
                });
    }
}
