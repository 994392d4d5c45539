/*
 * Reports completion of a sign task to the server by its numeric id; the tips text is never sent
 * and is only handed back to the view on success.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.mvp.contract.common.FinishSignTaskContract;

import java.util.HashMap;
import java.util.Map;

public class FinishSignTaskPresenter extends BasePresenter<FinishSignTaskContract.FinishSignTaskView> implements FinishSignTaskContract.IFinishSignTaskPresenter {
    public FinishSignTaskPresenter(FinishSignTaskContract.FinishSignTaskView iView) {
        super(iView);
    }

    @Override
    public void finishTask(int id,String tips) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        getApiService().signTaskComplete(map).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String msg) {
                if (mView != null){
                    mView.finishTaskSuccess(tips);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the view gets the server message and an UPDATE_TASK event is posted
                // through EventManager; the success path posts no event.
                if (mView != null){
                    mView.finishTaskError(msg);
                }
                EventManager.post(new Event("UPDATE_TASK"));
            }
        });
    }
}
