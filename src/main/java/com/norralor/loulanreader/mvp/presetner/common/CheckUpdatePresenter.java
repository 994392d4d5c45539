/*
 * Asks the server for update information. checkUpdate posts an empty parameter map to the update
 * endpoint and gives the view the CheckUpdateDto or the error message.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.CheckUpdateDto;
import com.norralor.loulanreader.mvp.contract.common.CheckUpdateContract;

import java.util.HashMap;

public class CheckUpdatePresenter extends BasePresenter<CheckUpdateContract.CheckUpdateView> implements CheckUpdateContract.ICheckUpdatePresenter {


    public CheckUpdatePresenter(CheckUpdateContract.CheckUpdateView mView) {
        super(mView);
    }

    @Override
    public void checkUpdate() {
        HashMap<String, Object> params = new HashMap<>();
        getApiService().checkUpdate(params).compose(apply()).subscribe(new RequestCallBack<CheckUpdateDto>() {
            @Override
            public void onSuccess(CheckUpdateDto result, String errorMsg) {
                // Deciding whether an update is needed is left to the view. The result is passed
                // on unchanged, or dropped if the view reference is already null.
                if (mView != null) {
                    mView.checkUpdateSuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.checkUpdateError(errorMsg);
                }
            }
        });
    }


}
