/*
 * Drives the sign-in screen with three independent server calls: loading sign info, signing in for
 * today, and claiming a task reward by id. Each method builds a parameter map, sends it through
 * the API service with the shared apply() transformer, and maps the RequestCallBack outcome to a
 * matching success or error method on the view. No state is kept between calls, and each result
 * reaches the view only when mView is not null.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.SignDto;
import com.norralor.loulanreader.mvp.contract.mine.SignContract;

import java.util.HashMap;
import java.util.Map;

public class SignPresenter extends BasePresenter<SignContract.SignView> implements SignContract.ISignPresenter {

    public SignPresenter(SignContract.SignView view) {
        super(view);
    }

    @Override
    public void getSignInfo() {
        // The map is sent empty; this request adds no fields of its own.
        Map<String, Object> params = new HashMap<>();
        getApiService()
                .getSignInfo(params)
                .compose(apply())
                .subscribe(new RequestCallBack<SignDto>() {
                    @Override
                    public void onSuccess(SignDto data, String message) {
                        // The message argument of onSuccess is discarded; the view receives only
                        // the SignDto.
                        if (mView != null) {
                            mView.getSignInfoSuccess(data);

                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // The failure code is dropped here and in the other callbacks; only the
                        // error text reaches the view.
                        if (mView != null) {
                            mView.getSignInfoError(error);

                        }
                    }
                });
    }

    @Override
    public void everydaySign() {
        Map<String, Object> params = new HashMap<>();

        getApiService()
                .everyDaySign(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            mView.everydaySignSuccess();

                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (mView != null) {
                            mView.everydaySignError(error);

                        }
                    }
                });
    }

    @Override
    public void getReword(Object id) {
        Map<String, Object> params = new HashMap<>();
        // id is typed Object and put into the map unchanged under "id", so whatever type the
        // caller passes is what the API call receives.
        params.put("id", id);
        getApiService()
                .signTaskFinish(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            mView.getRewordSuccess();

                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (mView != null) {
                            mView.getRewordError(error);

                        }
                    }
                });
    }
}
