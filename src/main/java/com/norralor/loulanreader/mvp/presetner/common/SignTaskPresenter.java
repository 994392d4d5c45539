/*
 * Loads the list of sign-in tasks in one request with no parameters, and hands the list, or the
 * error message, to the view's matching callback.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.SignTaskDto;
import com.norralor.loulanreader.mvp.contract.common.SignTaskContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignTaskPresenter extends BasePresenter<SignTaskContract.SignTaskView> implements SignTaskContract.ISignTaskPresenter {
    public SignTaskPresenter(SignTaskContract.SignTaskView view) {
        super(view);
    }

    @Override
    public void getSignTask() {
        // The request takes no parameters, so the map stays empty.
        Map<String, Object> map = new HashMap<>();
        getApiService().signTaskList(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<SignTaskDto>>() {
                    @Override
                    public void onSuccess(List<SignTaskDto> list, String msg) {
                        if (mView != null) {
                            // The task list reaches the view unchanged and the server message is
                            // dropped; the null check discards results that arrive after the view
                            // is detached.
                            mView.getSignTaskSuccess(list);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.getSignTaskError(errorMsg);
                        }
                    }
                });
    }
}
