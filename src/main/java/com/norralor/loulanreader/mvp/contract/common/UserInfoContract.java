/*
 * A presenter fetches a user's info by id, and its view receives either a UserInfoDto or an error
 * message.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.UserInfoDto;

public interface UserInfoContract {

    interface UserInfoView extends BaseView{
        void getUserInfoSuccess(UserInfoDto userInfo);
        void getUserInfoError(String error);
    }
    interface IUserInfoPresenter{
        void getUserInfo(String userId);
    }
}
