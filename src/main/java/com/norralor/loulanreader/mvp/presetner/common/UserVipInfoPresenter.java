/*
 * Requests VIP details with an empty parameter map and forwards the UserVipInfoDto or the error
 * message to the view when mView is set.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.UserVipInfoDto;
import com.norralor.loulanreader.mvp.contract.common.UserVipInfoContract;

import java.util.HashMap;

public class UserVipInfoPresenter extends BasePresenter<UserVipInfoContract.UserVipInfoView> implements UserVipInfoContract.IUserVipInfoPresenter{


    public UserVipInfoPresenter(UserVipInfoContract.UserVipInfoView mView) {
        super(mView);
    }

    @Override
    public void getUserVipInfo() {
        // The map stays empty, so the request carries no user id of its own.
        HashMap<String, Object> params = new HashMap<>();
        getApiService().getUserVipInfo(params).compose(apply()).subscribe(new RequestCallBack<UserVipInfoDto>() {
            @Override
            public void onSuccess(UserVipInfoDto dto, String msg) {
                if(mView != null) {
                    mView.getUserVipInfoSuccess(dto);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message reaches the view; the failure code is not passed on.
                if(mView != null) {
                    mView.getUserVipInfoError(msg);
                }
            }
        });
    }
}
