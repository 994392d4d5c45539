package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.LoginResultDto;

public interface QQRegisterContract {
    interface RegisterView extends BaseView{
        void registerSuccess(LoginResultDto loginResultDto);
        void registerError(String errorMessage);
    }

    interface IRegisterPresenter{
        /**
         * Registers a new account, passing the QQ openId and unionId along with the
         * credentials.
         */
        void register(String regName,String regPwd,String openId,String unionId);
    }
}
