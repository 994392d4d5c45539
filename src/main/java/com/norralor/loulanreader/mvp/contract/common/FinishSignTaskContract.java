/*
 * finishTask sends a task id with a JSON string for that task; the view receives a message on
 * success and on error.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;

public interface FinishSignTaskContract {
    interface FinishSignTaskView extends BaseView{
        void finishTaskSuccess(String msg);
        void finishTaskError(String msg);
    }

    interface IFinishSignTaskPresenter{
        void finishTask(int taskId, String taskJson);
    }
}
