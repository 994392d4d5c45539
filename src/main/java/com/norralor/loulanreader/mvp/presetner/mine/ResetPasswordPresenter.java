/*
 * Submits a password change to the server with the old password and the new one entered twice,
 * then tells the view whether the request succeeded.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.mvp.contract.common.ResetPasswordContract;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.ResetPasswordView> implements ResetPasswordContract.IResetPasswordPresenter {

    public ResetPasswordPresenter(ResetPasswordContract.ResetPasswordView view) {
        super(view);
    }

    @Override
    public void resetPassword(String oldPWD, String nowPWDFirst, String nowPWDSecond) {
        Map<String,Object> params = new HashMap<>();
        // The old password and both entries of the new one are sent as oldpwd, propwd and
        // check_pwd. This method itself does not compare the two new values.
        params.put("oldpwd",oldPWD);
        params.put("propwd",nowPWDFirst);
        params.put("check_pwd",nowPWDSecond);
        getApiService().resetPassword(params).compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        // The response body is discarded, and a failure passes the server's
                        // message string to the view.
                        if (mView != null) {
                            mView.resetPasswordSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.resetPasswordError(msg);
                        }
                    }
                });
    }
}
