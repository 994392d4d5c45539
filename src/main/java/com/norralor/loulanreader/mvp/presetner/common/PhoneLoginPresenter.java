/*
 * Logs in with a phone number and an SMS code through two server calls. sendSmsCode asks for a
 * code for the number, and login submits the number together with a code. The presenter keeps no
 * state between them, so nothing here checks that a code was requested before login is called.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.LoginResultDto;
import com.norralor.loulanreader.mvp.contract.common.PhoneLoginContract;

import java.util.HashMap;
import java.util.Map;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginContract.PhoneLoginView> implements PhoneLoginContract.IPhoneLoginPresenter {
    public PhoneLoginPresenter(PhoneLoginContract.PhoneLoginView iView) {
        super(iView);
    }


    @Override
    public void sendSmsCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        getApiService().sendCodeForLogin(map).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String msg) {
                if (mView != null) {
                    // The raw reply body is handed over untyped, so the view must know its shape.
                    mView.sendSmsCodeSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (mView != null) {
                    mView.sendSmsCodeError(msg);
                }
            }
        });
    }

    @Override
    public void login(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        getApiService().loginByPhone(map).compose(apply()).subscribe(new RequestCallBack<LoginResultDto>() {
            @Override
            public void onSuccess(LoginResultDto data, String msg) {
                if (mView != null) {
                    // The view receives the server's LoginResultDto as is; on failure it receives
                    // only the message, and the error code is dropped.
                    mView.loginSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (mView != null) {
                    mView.loginError(msg);
                }
            }
        });
    }
}
