/*
 * getSignTask takes no arguments; the view receives a list of SignTaskDto entries, or a message on
 * error.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.SignTaskDto;

import java.util.List;

public interface SignTaskContract {

    interface SignTaskView extends BaseView{
        void getSignTaskSuccess(List<SignTaskDto> signTaskDtos);
        void getSignTaskError(String msg);
    }

    interface ISignTaskPresenter{
        void getSignTask();
    }
}
