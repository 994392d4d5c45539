/*
 * Binds a mobile number to the account in two steps. sendCode asks the server to send a
 * verification code to the number, and bindPhone then submits the number with that code through
 * the user-info edit endpoint. The two calls share no state, so the caller must keep the number
 * and pass it again with the code.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.mvp.contract.common.BindPhoneContract;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.BindPhoneView> implements BindPhoneContract.IBindPhonePresenter {


    public BindPhonePresenter(BindPhoneContract.BindPhoneView mView) {
        super(mView);
    }

    @Override
    public void sendCode(String mobile) {
        Map<String, Object> params = new HashMap<>();
        // Only the number is sent. On success the view gets a fixed confirmation message rather
        // than text from the response.
        params.put("mobile", mobile);
        getApiService().bindPhoneByCode(params).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object result, String errorMsg) {
                if (mView != null) {
                    mView.sendCodeSuccess("发送验证码成功，请注意查收");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.sendCodeError(errorMsg);
                }
            }
        });
    }

    @Override
    public void bindPhone(String mobile, String code) {
        Map<String, Object> params = new HashMap<>();
        // The number is sent as authmobile together with the code the user entered. It goes
        // through the general user-info edit call rather than a dedicated bind call.
        params.put("authmobile", mobile);
        params.put("code", code);
        getApiService().editUserInfo(params).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object result, String errorMsg) {
                if (mView != null) {
                    // An empty message is passed on success, so the view must supply any text it
                    // shows.
                    mView.bindPhoneSuccess("");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.bindPhoneError(errorMsg);
                }
            }
        });
    }

}
