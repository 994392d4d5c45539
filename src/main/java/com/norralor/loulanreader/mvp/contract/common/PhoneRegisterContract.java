package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.LoginResultDto;

public interface PhoneRegisterContract {
    interface PhoneRegisterView extends BaseView{
        void registerSuccess(LoginResultDto loginResultDto);
        void registerError(String errorMessage);

        void registerByCodeSuccess();
        void registerByCodeError(String errorMessage);

    }

    interface IPhoneRegisterPresenter{
        void register(String username, String password, String phone, String code);

        /**
         * registerByCode takes only the phone number. register needs a username, the password,
         * the phone number and the code.
         */
        void registerByCode(String phone);
    }
}
