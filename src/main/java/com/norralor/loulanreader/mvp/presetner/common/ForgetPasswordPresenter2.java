/*
 * Performs the phone-code password reset on its own, sending phone, code and the new password to
 * the server and passing either the reply DTO's text or the server's error message to the view.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.LoginResultDto;
import com.norralor.loulanreader.mvp.contract.common.ForgetPasswordContract2;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordPresenter2 extends BasePresenter<ForgetPasswordContract2.ForgetPasswordView> implements ForgetPasswordContract2.IForgetPasswordPresenter {
    public ForgetPasswordPresenter2(ForgetPasswordContract2.ForgetPasswordView iView) {
        super(iView);
    }

    @Override
    public void resetPassword(String phone, String password, String code) {
        Map<String,Object> map = new HashMap<>();
        // One password value fills both propwd and check_pwd, so the two request fields can never
        // differ.
        map.put("propwd",password);
        map.put("mobile",phone);
        map.put("check_pwd",password);
        map.put("code",code);
        getApiService().forgetPassword(map).compose(apply()).subscribe(new RequestCallBack<LoginResultDto>() {
            @Override
            public void onSuccess(LoginResultDto data, String msg) {
                if (mView != null){
                    mView.resetPasswordSuccess(data.toString());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (mView != null){
                    mView.resetPasswordError(msg);
                }
            }
        });
    }
}
