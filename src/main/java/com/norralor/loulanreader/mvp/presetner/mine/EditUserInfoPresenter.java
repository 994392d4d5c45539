/*
 * Updates single fields of the user's profile: the name, the phone number and the signature. Each
 * method sends a one-field map through the same editUserInfo call, so each request carries exactly
 * one changed field. Results come back to the view through editUserNameSuccess and
 * editUserNameError in every method.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.mvp.contract.mine.EditUserInfoContract;

import java.util.HashMap;
import java.util.Map;

public class EditUserInfoPresenter extends BasePresenter<EditUserInfoContract.EditUserInfoView>
        implements EditUserInfoContract.IEditUserInfoPresenter {

    public EditUserInfoPresenter(EditUserInfoContract.EditUserInfoView editUserInfoView) {
        super(editUserInfoView);
    }

    @Override
    public void editUserName(String userName) {
        Map<String, Object> map = new HashMap<>();
        // The server field for the name is username.
        map.put("username", userName);

        getApiService().editUserInfo(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (mView != null) {
                            mView.editUserNameSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.editUserNameError(msg);
                        }
                    }
                });
    }

    @Override
    public void editPhone(String phone) {
        Map<String, Object> map = new HashMap<>();
        // The phone number goes out under the key authmobile.
        map.put("authmobile", phone);

        getApiService().editUserInfo(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        mView.editUserNameSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mView.editUserNameError(msg);
                    }
                });
    }

    @Override
    public void editSignature(String signature) {
        Map<String, Object> map = new HashMap<>();
        // The signature goes out under the key prosign.
        map.put("prosign", signature);

        getApiService().editUserInfo(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        mView.editUserNameSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mView.editUserNameError(msg);
                    }
                });
    }

}
