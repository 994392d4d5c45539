/*
 * A presenter logs out, and its view is told of success or given an error message.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;

public interface LogoutContract {
    interface LogoutView extends BaseView{
        void logoutSuccess();
        void logoutError(String error);
    }
    interface ILogoutPresenter{
        void logout();
    }
}
