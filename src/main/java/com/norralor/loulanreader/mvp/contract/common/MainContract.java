/*
 * The main view declares no callbacks; the presenter offers only checkPayResult.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;

public interface MainContract {
    interface MainView extends BaseView{

    }

    interface IMainPresenter{
        void checkPayResult();
    }
}
