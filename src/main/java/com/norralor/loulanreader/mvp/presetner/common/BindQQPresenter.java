/*
 * Links a QQ login to the current account. bindQQ sends the openid and unionid to the bind
 * endpoint and tells the view whether the link succeeded, passing the server message on failure.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.mvp.contract.common.BindQQContract;

import java.util.HashMap;
import java.util.Map;

public class BindQQPresenter extends BasePresenter<BindQQContract.BindQQView> implements BindQQContract.IBindQQPresenter {


    public BindQQPresenter(BindQQContract.BindQQView mView) {
        super(mView);
    }

    @Override
    public void bindQQ(String openId, String unionid) {
        Map<String, Object> params = new HashMap<>();
        // Both identifiers are sent as given. The response body is ignored, so success carries no
        // data.
        params.put("openid", openId);
        params.put("unionid", unionid);
        getApiService().bindQq(params).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object result, String errorMsg) {
                if (mView != null) {
                    mView.bindQQSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.bindQQError(errorMsg);
                }
            }
        });
    }



}
