/*
 * A presenter requests VIP info with no arguments, and its view receives either a UserVipInfoDto
 * or an error message.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.UserVipInfoDto;

public interface UserVipInfoContract {
    interface UserVipInfoView extends BaseView{
        void getUserVipInfoSuccess(UserVipInfoDto userVipInfo);
        void getUserVipInfoError(String error);
    }
    interface IUserVipInfoPresenter{
        void getUserVipInfo();
    }
}
