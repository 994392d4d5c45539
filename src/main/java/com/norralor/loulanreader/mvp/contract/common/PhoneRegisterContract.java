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
        void register(String username, String password, String confirmpassword, String code);

        /**
         * registerByCode takes only the code. register needs a username, the password entered
         * twice and the code.
         */
        void registerByCode(String code);
    }
}
