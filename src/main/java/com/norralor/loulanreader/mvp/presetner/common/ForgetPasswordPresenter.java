/*
 * Drives password recovery through three independent server calls: requesting a code for a phone
 * number, resetting the password with that phone, the new password and the code, and starting
 * recovery by user name and e-mail. Each method builds its own request map and keeps no state, so
 * nothing here enforces that a code was requested before a reset. Each call forwards only a
 * success notice or the server's error message to the view.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.LoginResultDto;
import com.norralor.loulanreader.mvp.contract.common.ForgetPasswordContract;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.ForgetPasswordView> implements ForgetPasswordContract.IForgetPasswordPresenter {
    public ForgetPasswordPresenter(ForgetPasswordContract.ForgetPasswordView iView) {
        super(iView);
    }

    /**
     * Uses the resetPasswordByCode endpoint and ignores the reply body; on success the view always
     * receives the same fixed confirmation text, not the server message.
     */
    @Override
    public void sendCode(String phone) {
        Map<String,Object> map = new HashMap<>();
        map.put("mobile",phone);
        getApiService().resetPasswordByCode(map).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String msg) {
                if (mView != null){
                    mView.sendCodeSuccess("发送验证码成功，请注意查收");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (mView != null){
                    mView.sendCodeError(msg);
                }
            }
        });

    }

    @Override
    public void resetPassword(String phone, String password, String code) {
        Map<String,Object> map = new HashMap<>();
        // The single password argument is sent twice, as propwd and as check_pwd, so the two
        // request fields always hold the same string.
        map.put("propwd",password);
        map.put("mobile",phone);
        map.put("check_pwd",password);
        map.put("code",code);
        getApiService().forgetPassword(map).compose(apply()).subscribe(new RequestCallBack<LoginResultDto>() {
            @Override
            public void onSuccess(LoginResultDto data, String msg) {
                if (mView != null){
                    // The view gets the DTO's toString() text rather than the server message in
                    // msg.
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

    /**
     * Only success or the failure message reaches the view; the returned LoginResultDto is not
     * used.
     */
    @Override
    public void forgetPasswordEmail(String username, String email) {
        Map<String,Object> map = new HashMap<>();
        map.put("pwuser",username);
        map.put("email",email);
        getApiService().forgetPasswordEmail(map).compose(apply()).subscribe(new RequestCallBack<LoginResultDto>() {
            @Override
            public void onSuccess(LoginResultDto data, String msg) {
                if (mView != null){
                    mView.forgetPasswordEmailSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (mView != null){
                    mView.forgetPasswordEmailError(msg);
                }
            }
        });
    }
}
