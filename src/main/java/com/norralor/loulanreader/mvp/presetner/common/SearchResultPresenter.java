/*
 * Runs a paged keyword search and records each keyword in the local search history. search()
 * starts the history save and the network request one after the other without waiting, and the two
 * run independently, so a failed save does not stop the search. Results arrive through
 * PageRequestCallback as a list plus a PageDto and go to the view's searchSuccess, or to
 * searchError on failure.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.log.QLog;
import com.common.net.callback.PageRequestCallback;
import com.norralor.loulanreader.model.db.DbManager;
import com.norralor.loulanreader.model.db.entity.SearchHistoryEntity;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.SearchResultDto;
import com.norralor.loulanreader.mvp.contract.common.SearchResultContract;
import com.norralor.loulanreader.utils.CheckUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultPresenter extends BasePresenter<SearchResultContract.SearchResultView> implements SearchResultContract.ISearchResultPresenter {
    public SearchResultPresenter(SearchResultContract.SearchResultView view) {
        super(view);
    }

    @Override
    public void search(String key, String sort, int page) {
        // The keyword is saved on every call, so loading a later page of the same keyword saves it
        // again.
        saveSearchHistory(key);
        Map<String, Object> map = new HashMap<>();
        map.put("word", key);
        // "bysort" is sent only when CheckUtils.checkEmpty reports a non-empty sort; otherwise the
        // parameter is left out.
        if (!CheckUtils.checkEmpty(sort)) {
            map.put("bysort", sort);
        }
        // The page number is passed as given, with no range check here.
        map.put("page", page);
        getApiService().search(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<SearchResultDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<SearchResultDto> response, PageDto page) {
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

    /**
     * 保存搜索历史
     */
    private void saveSearchHistory(String keyword) {
        Observable.create((ObservableOnSubscribe<String>) e -> {
            try {
                // An insert failure is caught and passed to onError, which only logs it; the view
                // is never told.
                DbManager.getInstance().getDaoSession().getSearchHistoryEntityDao().insertOrReplace(new SearchHistoryEntity(keyword));
            } catch (Exception ex) {
                e.onError(ex);
            }
        }).compose(apply()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                QLog.e("成功");
            }

            @Override
            public void onError(Throwable e) {
                // Save errors are logged and go no further, so the search results are not
                // affected.
                QLog.e(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
