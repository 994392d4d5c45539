/*
 * Supplies candidate books for building a book list, either from a keyword search or from the
 * user's bookcase, one page at a time. Both methods report to the same searchSuccess/searchError
 * pair on the view, so the callback itself does not show which source the books came from.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.PageRequestCallback;
import com.norralor.loulanreader.model.dto.BookListBookDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.mvp.contract.common.SelectBookListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectBookListPresenter extends BasePresenter<SelectBookListContract.SelectBookListView> implements SelectBookListContract.ISelectBookListPresenter {
    public SelectBookListPresenter(SelectBookListContract.SelectBookListView view) {
        super(view);
    }

    @Override
    public void createBookListFromSearchBook(String key, int page) {
        Map<String, Object> map = new HashMap<>();
        // The keyword and page number are sent as given, with no empty-keyword check.
        map.put("word", key);
        map.put("page", page);
        getApiService().createBookListFromSearchBook(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<BookListBookDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<BookListBookDto> response, PageDto page) {
                        if (mView != null) {
                            mView.searchSuccess(response, page);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.searchError(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void createBookListFromBookcase(String key, int page) {
        Map<String, Object> map = new HashMap<>();
        // Only the page number is sent for the bookcase source.
        map.put("page", page);
        getApiService().createBookListFromBookcase(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<BookListBookDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<BookListBookDto> response, PageDto page) {
                        if (mView != null) {
                            // The list and its PageDto are handed over unchanged, as in the
                            // search-source method.
                            mView.searchSuccess(response, page);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.searchError(errorMsg);
                        }
                    }
                });
    }
}
