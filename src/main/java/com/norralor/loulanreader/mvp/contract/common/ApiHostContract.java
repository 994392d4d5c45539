/*
 * getApiHost ends in one of three view callbacks: switchHostSuccess with the new ApiHostDto,
 * noSwitchHostSuccess with no data, or getApiHostError.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.ApiHostDto;

public interface ApiHostContract {

    interface ApiHostView extends BaseView{
        void getApiHostError(String message);
        void switchHostSuccess(ApiHostDto apiHostDto);
        void noSwitchHostSuccess();
    }

    interface IApiHost{
        void getApiHost();
    }

}
