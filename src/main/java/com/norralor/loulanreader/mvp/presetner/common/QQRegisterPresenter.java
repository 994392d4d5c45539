/*
 * Registers a new account tied to a QQ identity. The chosen name and password, the QQ open id and
 * the union id go in one request, and the view receives either the LoginResultDto or the error
 * message.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.NetManager;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.LoginResultDto;
import com.norralor.loulanreader.model.net.ApiService;
import com.norralor.loulanreader.mvp.contract.common.QQRegisterContract;

import java.util.HashMap;
import java.util.Map;

public class QQRegisterPresenter extends BasePresenter<QQRegisterContract.RegisterView> implements QQRegisterContract.IRegisterPresenter {
    public QQRegisterPresenter(QQRegisterContract.RegisterView view) {
        super(view);
    }

    @Override
    public void register(String regName, String regPwd, String openId, String unionId) {
        Map<String, Object> map = new HashMap<>();
        // All four values are put as given; a null argument goes into the map as a null value,
        // since HashMap allows that.
        map.put("regname", regName);
        map.put("regpwd", regPwd);
        map.put("openid", openId);
        map.put("unionid", unionId);
        // The service comes from NetManager.createApi(ApiService.class) rather than the
        // presenter's getApiService(); the apply() transformer and callback handling match the
        // other presenters.
        NetManager.createApi(ApiService.class).qqRegister(map)
                .compose(apply())
                .subscribe(new RequestCallBack<LoginResultDto>() {
                    @Override
                    public void onSuccess(LoginResultDto loginResultDto, String msg) {
                        if (mView != null) {
                            // The login result is passed on whole; the server message is not used.
                            mView.registerSuccess(loginResultDto);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.registerError(errorMsg);
                        }
                    }
                });
    }
}
