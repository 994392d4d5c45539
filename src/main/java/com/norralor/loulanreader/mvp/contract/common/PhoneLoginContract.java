/*
 * Login by SMS in two steps: sendSmsCode requests a code for the phone, then login sends phone and
 * code and, on success, hands back a LoginResultDto.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.LoginResultDto;

public interface PhoneLoginContract {

    interface PhoneLoginView extends BaseView{
        void loginSuccess(LoginResultDto loginResultDto);
        void loginError(String errorMessage);

        /**
         * The code callback passes an untyped Object.
         */
        void sendSmsCodeSuccess(Object o);
        void sendSmsCodeError(String errorMessage);
    }

    interface IPhoneLoginPresenter{
        void login(String phone,String smsCode);

        void sendSmsCode(String phone);
    }

}
