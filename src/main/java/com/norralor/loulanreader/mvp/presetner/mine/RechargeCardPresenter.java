/*
 * Handles recharge cards for the view: getRechargeCard fetches the list of cards, and exchangeCard
 * submits a card password in an exchange request. Both methods obtain the service by asking
 * getApiService for the ApiService class and casting the result. Both send their map through
 * apply() and report success, or the server's failure message, to the view when it is not null.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.RechargeCardDto;
import com.norralor.loulanreader.model.net.ApiService;
import com.norralor.loulanreader.mvp.contract.mine.RechargeCardContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeCardPresenter extends BasePresenter<RechargeCardContract.RechargeCardView> implements RechargeCardContract.IRechargeCardPresenter {

    public RechargeCardPresenter(RechargeCardContract.RechargeCardView view) {
        super(view);
    }

    @Override
    public void getRechargeCard() {
        HashMap<String,Object> params = new HashMap<>();
        ApiService apiService = (ApiService) getApiService(ApiService.class);
        apiService.getRechargeCard(params).compose(apply())
                .subscribe(new RequestCallBack<List<RechargeCardDto>>() {
                    @Override
                    public void onSuccess(List<RechargeCardDto> rechargeCardDtos, String msg) {
                        if (mView != null) {
                            mView.getRechargeCardSuccess(rechargeCardDtos);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.getRechargeCardError(msg);
                        }
                    }
                });

    }

    @Override
    public void exchangeCard(String cardPassword) {
        Map<String,Object> params = new HashMap<>();
        // The password is sent under the key cpwd exactly as passed, with no local check for empty
        // or null input.
        params.put("cpwd",cardPassword);
        ApiService apiService = (ApiService) getApiService(ApiService.class);
        apiService.exchangeCard(params).compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        if (mView != null) {
                            // The success payload is ignored; the view is told only that the
                            // exchange succeeded.
                            mView.exchangeCardSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.exchangeCardError(msg);
                        }
                    }
                });
    }
}
