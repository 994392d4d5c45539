/*
 * Reads and deletes bookcase data. Reading history and collections are fetched page by page, and
 * selected history or bookcase entries are deleted with one request per call. Every method builds
 * a fresh parameter map, sends it through getApiService(), composes apply(), and forwards the
 * outcome to the matching view success or error method, skipping that call when mView is null. The
 * presenter has no fields of its own, because the constructor hands the view to BasePresenter, so
 * the methods can be called in any order.
 */
package com.norralor.loulanreader.mvp.presetner.bookcase;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.PageRequestCallback;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.BookcaseDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.mvp.contract.bookcase.BookcaseContract;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class BookcasePresenter extends BasePresenter<BookcaseContract.BookcaseView> implements BookcaseContract.IBookcasePresenter{


    public BookcasePresenter(BookcaseContract.BookcaseView view) {
        super(view);
    }

    @Override
    public void getReadHistory(int page,boolean isBuy) {
        Map<String, Object> map=new HashMap<>();
        map.put("page",page);
        map.put("buy",isBuy?1:0);
        getApiService().getReadHistory(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<BookcaseDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<BookcaseDto> data, PageDto pageInfo) {
                        if (mView!=null) {
                            mView.getReadHistorySuccess(data, pageInfo);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (mView!=null)
                            mView.getReadHistoryError(msg);
                    }
                });
    }

    @Override
    public void getCollections(int page) {
        Map<String, Object> map=new HashMap<>();
        map.put("page",page);
        getApiService().getCollections(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<BookcaseDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<BookcaseDto> data, PageDto pageInfo) {
                        if (mView!=null)
                            mView.getCollectionsSuccess(data,pageInfo);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (mView!=null)
                            mView.getCollectionsError(msg);
                    }
                });

    }

    @Override
    public void deleteHistory(List<BookcaseDto> list) {
        // identity map so the repeated "id[]" key is sent once per entry
        Map<String, Object> map=new IdentityHashMap<>();
        for (BookcaseDto bookcaseDto : list) {
            // new String is required here. A literal "id[]" is interned, so every put would reuse
            // one key instance and the IdentityHashMap would keep only the last id. For example,
            // selected entries with ids 5, 8 and 9 give three map entries, each keyed "id[]". An
            // empty list still sends a request, with an empty map.
            map.put(new String("id[]"), bookcaseDto.getId());
        }
        getApiService().deleteReadHistory(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (mView!=null)
                            mView.deleteHistorySuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView!=null)
                            mView.deleteHistoryError(msg);
                    }
                });
    }

    @Override
    public void deleteBookcase(List<BookcaseDto> list) {
        // identity map so the repeated "id[]" key is sent once per entry
        Map<String, Object> map=new IdentityHashMap<>();
        for (BookcaseDto bookcaseDto : list) {
            map.put(new String("id[]"), bookcaseDto.getId());
        }
        getApiService().deleteBookcase(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (mView!=null)
                        mView.deleteBookcaseSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView!=null)
                        mView.deleteBookcaseError(msg);
                    }
                });
    }
}
