/*
 * Sends the three network calls of one book list's detail screen: loading a page of its content,
 * collecting it, and recommending it. Each method puts its arguments into a parameter map keyed by
 * server field names and hands it to the matching API service call. It runs the call through
 * apply() and reports the outcome to the held view through a paired success or error method. The
 * calls share no state besides the view, so they can be made in any order.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.BaseRequestCallback;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.BookListDetailDto;
import com.norralor.loulanreader.mvp.contract.mine.BookListDetailContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 书单详情presenter
 */
public class BookListDetailPresenter extends BasePresenter<BookListDetailContract.BookListDetailView>
        implements BookListDetailContract.IBookListDetailPresenter {

    public BookListDetailPresenter(BookListDetailContract.BookListDetailView bookListDetailView) {
        super(bookListDetailView);
    }

    @Override
    public void getBookListDetail(String cid, int page) {
        // cid names the book list and page selects the page to load. Both go out unchanged under
        // those keys.
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("page", page);

        getApiService().getBookListDetail(map)
                .compose(apply())
                .subscribe(new BaseRequestCallback<BookListDetailDto>() {
                    @Override
                    public void onSuccess(BookListDetailDto data, String message) {
                        // The view can be null here. When it is, the loaded detail is dropped
                        // instead of being delivered.
                        if (mView != null) {
                            mView.getBookListDetailSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView != null) {
                            // Only the server's message reaches the view. The numeric code is not
                            // passed on.
                            mView.getBookListDetailError(msg);
                        }
                    }
                });
    }

    @Override
    public void collectBookList(String cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);

        getApiService().collectBookList(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            mView.collectBookListSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.collectBookListError(msg);
                        }
                    }
                });
    }

    @Override
    public void recommendBookList(String cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);

        getApiService().recommendBookList(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            mView.recommendBookListSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.recommendBookListError(msg);
                        }
                    }
                });
    }

}
