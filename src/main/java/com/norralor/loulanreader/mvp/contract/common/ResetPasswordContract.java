/*
 * resetPassword sends the old password, the new one and its repeat; the view gets a bare success
 * or an error message.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;

public interface ResetPasswordContract {
    interface ResetPasswordView extends BaseView{
        void resetPasswordSuccess();
        void resetPasswordError(String errorMessage);
    }

    interface IResetPasswordPresenter{
        void resetPassword(String oldPassword,String newPassword,String rePassword);
    }
}
