/*
 * Binds a phone in two calls: sendCode requests a code for the phone, then bindPhone sends the
 * phone with that code; each answers with a message.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;

public interface BindPhoneContract {
    interface BindPhoneView extends BaseView{
        void sendCodeSuccess(String msg);
        void sendCodeError(String msg);

        void bindPhoneSuccess(String msg);
        void bindPhoneError(String msg);
    }
    interface IBindPhonePresenter{
        void sendCode(String phone);
        void bindPhone(String phone, String code);
    }
}
