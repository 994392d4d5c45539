/*
 * A presenter requests QiNiu info with no arguments, and its view receives a QiNiuDto or an error
 * message.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.QiNiuDto;

public interface QiNiuContract {
    interface QiNiuView extends BaseView{
        void getQiNiuInfoSuccess(QiNiuDto qiNiu);
        void getQiNiuInfoError(String error);
    }
    interface IQiNiuPresenter{
        void getQiNiuInfo();
    }
}
