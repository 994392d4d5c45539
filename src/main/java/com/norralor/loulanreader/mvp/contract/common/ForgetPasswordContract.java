/*
 * Offers two recovery paths: forgetPasswordEmail by username and email, or sendCode to a phone
 * followed by resetPassword with the phone, new password and code. Each request has its own
 * success and error callbacks.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;

public interface ForgetPasswordContract {
    interface ForgetPasswordView extends BaseView{
        void forgetPasswordEmailSuccess();
        void forgetPasswordEmailError(String message);

        void sendCodeSuccess(String msg);
        void sendCodeError(String error);

        void resetPasswordSuccess(String msg);
        void resetPasswordError(String error);
    }

    interface IForgetPasswordPresenter{
        void forgetPasswordEmail(String username, String email);

        void sendCode(String phone);

        void resetPassword(String phone, String password, String code);
    }
}
