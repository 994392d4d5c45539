/*
 * Asks the server which API host to use and tells the view whether the host changed. When the
 * returned host differs from the current base URL, it switches the shared network client to that
 * host.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import android.text.TextUtils;

import com.common.base.presenter.BasePresenter;
import com.common.net.NetManager;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.ApiHostDto;
import com.norralor.loulanreader.mvp.contract.common.ApiHostContract;

public class ApiHostPresenter extends BasePresenter<ApiHostContract.ApiHostView> implements ApiHostContract.IApiHost {

    public ApiHostPresenter(ApiHostContract.ApiHostView mView) {
        super(mView);
    }

    @Override
    public void getApiHost() {
        // retry(10) resubscribes after each error the stream raises. That allows up to 11 attempts
        // before the failure reaches the callback.
        getApiService().getApiHost().compose(apply()).retry(10).subscribe(new RequestCallBack<ApiHostDto>() {
            @Override
            public void onSuccess(ApiHostDto result, String errorMsg) {
                // TextUtils.equals treats two nulls as equal. When the returned host matches the
                // current base URL, nothing is rebuilt and the view gets noSwitchHostSuccess.
                if (!TextUtils.equals(result.getApi_url(), NetManager.getBaseUrl())) {
                    // The client is rebuilt before the view is notified, so the switch has already
                    // been made by the time switchHostSuccess runs.
                    NetManager.newBuilder(result.getApi_url());
                    if (mView != null) {
                        mView.switchHostSuccess(result);
                    }
                } else {
                    if (mView != null) {
                        mView.noSwitchHostSuccess();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.getApiHostError(errorMsg);
                }
            }
        });
    }


}
