/*
 * Registers by account name, password and email; success hands the view a LoginResultDto, the same
 * result type the login contracts use, and failure hands it an error message.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.LoginResultDto;

public interface AccountRegisterContract {
    interface AccountRegisterView extends BaseView{
        void registerSuccess(LoginResultDto loginResultDto);
        void registerError(String errorMessage);
    }

    interface IAccountLoginPresenter{
        void register(String account, String password, String email);
    }
}
