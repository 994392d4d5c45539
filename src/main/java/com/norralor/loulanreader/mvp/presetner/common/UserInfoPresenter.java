/*
 * Fetches one user's profile. getUserInfo sends the uid as the only request parameter and hands
 * the resulting UserInfoDto, or the failure message, to the view when mView is set.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.UserInfoDto;
import com.norralor.loulanreader.mvp.contract.common.UserInfoContract;

import java.util.HashMap;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.UserInfoView> implements UserInfoContract.IUserInfoPresenter{

    public UserInfoPresenter(UserInfoContract.UserInfoView mView) {
        super(mView);
    }

    @Override
    public void getUserInfo(String uid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        // RequestCallBack splits the reply into onSuccess with the parsed dto or onFailure with a
        // code and message. Only the message is passed on here.
        getApiService().getUserInfo(params).compose(apply())
                .subscribe(new RequestCallBack<UserInfoDto>() {
                    @Override
                    public void onSuccess(UserInfoDto dto, String msg) {
                        if(mView != null) {
                            mView.getUserInfoSuccess(dto);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if(mView != null) {
                            mView.getUserInfoError(msg);
                        }
                    }
                });
    }

}
