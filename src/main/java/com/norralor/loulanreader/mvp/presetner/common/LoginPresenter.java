/*
 * Handles two login routes: user name with password, and a QQ open id with a union id. The
 * password route forwards the server's LoginResultDto or error message straight to the view. The
 * QQ route inspects the reply to choose between a finished login, a request to bind the QQ
 * identity to an account, and an error.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.NetManager;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.LoginResultDto;
import com.norralor.loulanreader.model.net.ApiService;
import com.norralor.loulanreader.mvp.contract.common.LoginContract;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.ILoginPresenter {

    public LoginPresenter(LoginContract.LoginView iView) {
        super(iView);
    }


    @Override
    public void login(String username, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("pwuser", username);
        map.put("pwpwd", password);
        // The API is built here with NetManager.createApi(ApiService.class), not with
        // getApiService() as in qqLogin.
        NetManager.createApi(ApiService.class).login(map).compose(apply()).subscribe(new RequestCallBack<LoginResultDto>() {
            @Override
            public void onSuccess(LoginResultDto data, String msg) {
                if (mView != null) {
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

    @Override
    public void qqLogin(String openId, String unionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", openId);
        // The unionId argument is sent under the key unionid.
        map.put("unionid", unionId);
        getApiService().qqLogin(map).compose(apply()).subscribe(new RequestCallBack<LoginResultDto>() {
            @Override
            public void onSuccess(LoginResultDto data, String msg) {
                // A reply counts as logged in only when both sessionid and winduid are non-empty
                // according to CheckUtils.checkEmpty; otherwise it falls through to the
                // bind-or-fail check.
                if (CheckUtils.checkEmpty(data.getSessionid()) || CheckUtils.checkEmpty(data.getWinduid())) {
                    // Without session data, both openid and unionid must be present to offer
                    // binding; if either is empty, the login is reported as failed with a fixed
                    // message.
                    if (CheckUtils.checkEmpty(data.getOpenid()) || CheckUtils.checkEmpty(data.getUnionid())) {
                        if (mView != null) {
                            mView.qqLoginError("登录失败");
                        }
                    } else {
                        if (mView != null) {
                            // The argument order is union id first, then open id, which is the
                            // reverse of qqLogin's own parameters.
                            mView.qqLoginBindAccount(data.getUnionid(), data.getOpenid());
                        }
                    }
                } else {
                    if (mView != null) {
                        mView.qqLoginSuccess(data);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (mView != null) {
                    mView.qqLoginError(msg);
                }
            }
        });
    }


}
