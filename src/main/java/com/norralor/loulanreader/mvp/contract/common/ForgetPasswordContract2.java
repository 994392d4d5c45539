/*
 * Holds only the phone reset step: resetPassword takes phone, password and code, and answers with
 * a message on success or error.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;

public interface ForgetPasswordContract2 {
    interface ForgetPasswordView extends BaseView{
        void resetPasswordSuccess(String msg);
        void resetPasswordError(String error);
    }

    interface IForgetPasswordPresenter{
        void resetPassword(String phone, String password, String code);
    }
}
