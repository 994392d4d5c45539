/*
 * Adds a book to the user's collection. collectBook sends the book id to the collect endpoint and
 * tells the view whether the request succeeded.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.mvp.contract.common.CollectBookContract;

import java.util.HashMap;
import java.util.Map;

public class CollectBookPresenter extends BasePresenter<CollectBookContract.CollectBookView> implements CollectBookContract.ICollectBookPresenter {


    public CollectBookPresenter(CollectBookContract.CollectBookView mView) {
        super(mView);
    }


    @Override
    public void collectBook(String bookId) {
        Map<String, Object> params = new HashMap<>();
        // The book id is sent under the key aid. The response body is ignored, so success carries
        // no data and failure carries only the server message.
        params.put("aid", bookId);
        getApiService().collectBook(params).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object result, String errorMsg) {
                if (mView != null) {
                    mView.collectSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.collectError(errorMsg);
                }
            }
        });
    }


}
