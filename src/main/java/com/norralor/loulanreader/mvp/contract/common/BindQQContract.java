/*
 * bindQQ sends a username and password; the view learns only of success, or gets an error message.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;

public interface BindQQContract {
    interface BindQQView extends BaseView{
        void bindQQSuccess();
        void bindQQError(String errorMessage);
    }
    interface IBindQQPresenter{
        void bindQQ(String username,String password);
    }

}
