/*
 * Loads the bookstore tab list for a view. getBookstoreTab sends an empty parameter map to the
 * bookstore-tab endpoint and runs the call through the shared apply() transformer. It then hands
 * either the list of tab items or the server error message back to the view.
 */
package com.norralor.loulanreader.mvp.presetner.bookstore;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.BookstoreTabDto;
import com.norralor.loulanreader.mvp.contract.bookstore.BookstoreTabContract;

import java.util.HashMap;
import java.util.List;

public class BookstoreTabPresenter extends BasePresenter<BookstoreTabContract.BookstoreTabView> implements BookstoreTabContract.IBookstoreTabPresenter {


    public BookstoreTabPresenter(BookstoreTabContract.BookstoreTabView mView) {
        super(mView);
    }

    @Override
    public void getBookstoreTab() {
        HashMap<String, Object> params = new HashMap<>();
        getApiService().bookstoreTab(params).compose(apply()).subscribe(new RequestCallBack<List<BookstoreTabDto>>() {
            @Override
            public void onSuccess(List<BookstoreTabDto> result, String errorMsg) {
                // A response can arrive after the view field has been set to null, so the view is
                // only called while it is still attached. Otherwise the result is dropped without
                // notice.
                if (mView != null) {
                    mView.getBookstoreTabSuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.getBookstoreTabError(errorMsg);
                }
            }
        });
    }

}
