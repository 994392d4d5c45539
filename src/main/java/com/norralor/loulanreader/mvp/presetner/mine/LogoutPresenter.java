/*
 * Sends a logout request with an empty parameter map through the shared API service and the
 * apply() transformer, then reports success, or the failure message, to the view.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.mvp.contract.mine.LogoutContract;

import java.util.HashMap;

public class LogoutPresenter extends BasePresenter<LogoutContract.LogoutView> implements LogoutContract.ILogoutPresenter{
    public LogoutPresenter(LogoutContract.LogoutView view) {
        super(view);
    }

    @Override
    public void logout() {
        HashMap<String, Object> map = new HashMap<>();
        getApiService().logout(map).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object o, String s) {
                // The view is called only when the inherited checkNull() returns true; the failure
                // branch below follows the same rule.
                if (checkNull()){
                    mView.logoutSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (checkNull()) {
                    mView.logoutError(msg);
                }
            }
        });
    }

}
