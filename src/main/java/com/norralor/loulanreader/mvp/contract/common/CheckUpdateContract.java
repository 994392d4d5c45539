/*
 * checkUpdate takes no arguments; the view receives a CheckUpdateDto on success or a message on
 * error.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.CheckUpdateDto;

public interface CheckUpdateContract {

    interface CheckUpdateView extends BaseView{
        void checkUpdateError(String message);
        void checkUpdateSuccess(CheckUpdateDto checkUpdateDto);
    }

    interface ICheckUpdatePresenter{
        void checkUpdate();
    }
}
