/*
 * Feeds the search screen with hot keywords from the server and with the locally stored search
 * history, and can clear that history. The database work is wrapped in Observable.create so it
 * passes through the same apply() transformer as the network call, and each result goes to a
 * matching success/error pair on the view. The rows read here are the ones that
 * SearchResultPresenter inserts into the same SearchHistoryEntity DAO.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.db.DbManager;
import com.norralor.loulanreader.model.db.entity.SearchHistoryEntity;
import com.norralor.loulanreader.model.dto.HotKeywordDto;
import com.norralor.loulanreader.mvp.contract.common.SearchContract;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchContract.SearchView> implements SearchContract.ISearchPresenter {
    public SearchPresenter(SearchContract.SearchView view) {
        super(view);
    }

    @Override
    public void hotKey() {
        Map<String, Object> map = new HashMap<>();
        // Only the first page of hot keywords is ever requested.
        map.put("page", 1);
        getApiService().hotKey(map)
                .compose(apply())
                .subscribe(new RequestCallBack<HotKeywordDto>() {
                    @Override
                    public void onSuccess(HotKeywordDto dto, String msg) {
                        if (mView != null) {
                            mView.hotKeySuccess(dto);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.hotKeyError(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void searchHistory() {
        // The query sits inside the emitter, so it runs when the Observable is subscribed, not
        // when this method starts building it.
        Observable.create((ObservableOnSubscribe<List<SearchHistoryEntity>>) e -> {
            // The query builder has no conditions, so every stored history row is read, with no
            // filter, ordering or limit.
            List<SearchHistoryEntity> history = DbManager.getInstance().getDaoSession().getSearchHistoryEntityDao().queryBuilder().list();
            // A single list is emitted, and it reaches the view through onNext.
            e.onNext(history);
        }).compose(apply()).subscribe(new Observer<List<SearchHistoryEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<SearchHistoryEntity> list) {
                if (mView != null) {
                    mView.searchHistorySuccess(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.searchHistoryError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void clearHistory() {
        Observable.create((ObservableOnSubscribe<Object>) e -> {
            // deleteAll removes every history row in one call.
            DbManager.getInstance().getDaoSession().getSearchHistoryEntityDao().deleteAll();
            // A throwaway Object is emitted only to trigger onNext, because RxJava 2 does not
            // allow null items.
            e.onNext(new Object());
        }).compose(apply()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object object) {
                if (mView != null) {
                    mView.clearHistorySuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.clearHistoryError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
