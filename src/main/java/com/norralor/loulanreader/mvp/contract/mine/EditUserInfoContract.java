/*
 * The presenter can edit user name, signature or phone, while the view declares success and error
 * callbacks only for the user name.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;

public interface EditUserInfoContract {
    interface EditUserInfoView extends BaseView{
        void editUserNameSuccess();
        void editUserNameError(String error);
    }
    interface IEditUserInfoPresenter{
        void editUserName(String userName);

        void editSignature(String signature);

        void editPhone(String phone);
    }
}
