package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.LoginResultDto;

public interface LoginContract {
    interface LoginView extends BaseView{
        void loginSuccess(LoginResultDto loginResultDto);
        void loginError(String errorMessage);

        void qqLoginSuccess(LoginResultDto loginResultDto);
        void qqLoginError(String errorMessage);
        /**
         * Besides success and error, a QQ login can end here, handing back unionId and openId
         * for account binding.
         */
        void qqLoginBindAccount(String unionId, String openId);
    }

    interface ILoginPresenter{
        void login(String username,String password);
        void qqLogin(String openId, String unionId);
    }
}
