/*
 * Registers an account by email. register maps the account name, password and email onto the
 * server's regname, regpwd and regemail fields and posts them to the email registration endpoint.
 * It passes the resulting LoginResultDto, or the error message, to the view.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.LoginResultDto;
import com.norralor.loulanreader.mvp.contract.common.AccountRegisterContract;

import java.util.HashMap;
import java.util.Map;

public class AccountRegisterPresenter extends BasePresenter<AccountRegisterContract.AccountRegisterView> implements AccountRegisterContract.IAccountLoginPresenter {


    public AccountRegisterPresenter(AccountRegisterContract.AccountRegisterView mView) {
        super(mView);
    }

    @Override
    public void register(String account, String password, String email) {
        Map<String, Object> params = new HashMap<>();
        // The server's field names differ from the method's parameter names, so renaming either
        // side must keep this mapping. No input is checked here, so any validation has to happen
        // before the call.
        params.put("regname", account);
        params.put("regpwd", password);
        params.put("regemail", email);
        getApiService().emailRegister(params).compose(apply()).subscribe(new RequestCallBack<LoginResultDto>() {
            @Override
            public void onSuccess(LoginResultDto result, String errorMsg) {
                if (mView != null) {
                    // The success payload has the same LoginResultDto type that login results use.
                    mView.registerSuccess(result);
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
