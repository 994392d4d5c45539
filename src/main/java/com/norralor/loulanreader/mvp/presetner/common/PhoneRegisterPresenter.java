/*
 * Registers accounts by phone: registerByCode requests a code for a number, and register submits
 * the user name, password, phone and code together. Both calls build their API with
 * NetManager.createApi(ApiService.class) instead of getApiService(). The presenter stores nothing
 * between the calls, so they can be made in any order and the code is not checked locally.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.NetManager;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.LoginResultDto;
import com.norralor.loulanreader.model.net.ApiService;
import com.norralor.loulanreader.mvp.contract.common.PhoneRegisterContract;

import java.util.HashMap;
import java.util.Map;

public class PhoneRegisterPresenter extends BasePresenter<PhoneRegisterContract.PhoneRegisterView> implements PhoneRegisterContract.IPhoneRegisterPresenter {

    public PhoneRegisterPresenter(PhoneRegisterContract.PhoneRegisterView iView) {
        super(iView);
    }

    @Override
    public void register(String username, String password, String phone, String code) {
        Map<String,Object> map = new HashMap<>();
        // The request keys are regname, regpwd, mobile and code; the password is sent once, with
        // no confirmation field.
        map.put("regname",username);
        map.put("regpwd",password);
        map.put("mobile",phone);
        map.put("code",code);
        NetManager.createApi(ApiService.class).register(map).compose(apply()).subscribe(new RequestCallBack<LoginResultDto>() {
            @Override
            public void onSuccess(LoginResultDto data, String msg) {
                if (mView != null){
                    // On success the whole LoginResultDto goes to the view; on failure only the
                    // message does.
                    mView.registerSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (mView != null){
                    mView.registerError(msg);
                }
            }
        });
    }

    @Override
    public void registerByCode(String phone) {
        Map<String,Object> map = new HashMap<>();
        map.put("mobile",phone);
        NetManager.createApi(ApiService.class).registerByCode(map).compose(apply()).subscribe(new RequestCallBack<LoginResultDto>() {
            // The reply DTO is ignored on success, and the view only learns that the code request
            // went through.
            @Override
            public void onSuccess(LoginResultDto data, String msg) {
                if (mView != null){
                    mView.registerByCodeSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (mView != null){
                    mView.registerByCodeError(msg);
                }
            }
        });
    }
}
