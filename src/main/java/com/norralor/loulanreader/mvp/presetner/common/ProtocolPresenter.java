/*
 * Loads the protocol content for its view. It makes one request with no parameters and hands the
 * resulting ProtocolDto, or the error message, to the view's matching callback.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.ProtocolDto;
import com.norralor.loulanreader.mvp.contract.common.ProtocolContract;

import java.util.HashMap;
import java.util.Map;

public class ProtocolPresenter extends BasePresenter<ProtocolContract.ProtocolView> implements ProtocolContract.IProtocolPresenter{
    public ProtocolPresenter(ProtocolContract.ProtocolView view) {
        super(view);
    }

    @Override
    public void getProtocol() {
        // The protocol request takes no parameters, so the map stays empty.
        Map<String, Object> map = new HashMap<>();
        getApiService().getProtocol(map)
                .compose(apply())
                .subscribe(new RequestCallBack<ProtocolDto>() {
                    @Override
                    public void onSuccess(ProtocolDto userStatsDto, String msg) {
                        // The DTO is passed to the view unchanged and the server message is
                        // ignored; the null check drops results that arrive after the view has
                        // gone.
                        if (mView != null) {
                            mView.getProtocolSuccess(userStatsDto);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.getProtocolError(errorMsg);
                        }
                    }
                });
    }
}
