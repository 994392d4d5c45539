/*
 * Two QQ lookups: getQQUnionId from an access token, and getQQInfo from app id, token and openId;
 * both return a QQInfoBean to the view or report a message.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.bean.QQInfoBean;

public interface QQContract {
    interface QQView extends BaseView{
        void getQQUnionIdSuccess(QQInfoBean qqInfoBean);
        void getQQUnionIdError(String msg);

        void getQQInfoSuccess(QQInfoBean qqInfoBean);
        void getQQInfoError(String msg);

    }

    interface IQQPresenter{
        void getQQUnionId(String accessToken);

        void getQQInfo(String appId, String accessToken, String openId);
    }
}
