/*
 * Loads one page of book lists filtered by type. It passes the items and their page value to the
 * view, or the server's error message when the call fails.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.BaseRequestCallback;
import com.norralor.loulanreader.model.dto.BookListReqposeDto;
import com.norralor.loulanreader.mvp.contract.mine.BookListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 书单列表presenter
 */
public class BookListPresenter extends BasePresenter<BookListContract.BookListView>
        implements BookListContract.IBookListPresenter {

    public BookListPresenter(BookListContract.BookListView bookListView) {
        super(bookListView);
    }

    @Override
    public void getBookList(String type, int page) {
        // type and page go out unchanged as the request fields of the same names.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);

        getApiService().getBookList(map)
                .compose(apply())
                .subscribe(new BaseRequestCallback<BookListReqposeDto>() {
                    @Override
                    public void onSuccess(BookListReqposeDto data, String message) {
                        if (mView != null) {
                            // The response wraps both the items and the paging value. Both are
                            // unpacked here so the view gets them in one call, and the raw List
                            // cast lets the payload through whatever its declared element type.
                            mView.getBookListSuccess((List) data.getData(), data.getPage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.getBookListError(msg);
                        }
                    }
                });
    }

}
