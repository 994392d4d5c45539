/*
 * Deletes one or more book lists in a single request. The single-id method wraps the id in a
 * BookListDto and delegates to the list method. That method builds the request map and reports
 * success, or the server's message, to the view.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.BookListDto;
import com.norralor.loulanreader.mvp.contract.mine.DeleteBookListContract;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 删除书单presenter
 */
public class DeleteBookListPresenter extends BasePresenter<DeleteBookListContract.DeleteBookListView>
        implements DeleteBookListContract.IDeleteBookListPresenter {

    public DeleteBookListPresenter(DeleteBookListContract.DeleteBookListView deleteBookListView) {
        super(deleteBookListView);
    }

    @Override
    public void deleteBookList(String cid) {
        // Only this object's cid is read later, so no other field needs setting.
        BookListDto bookListDto = new BookListDto(0);
        bookListDto.setCid(cid);
        List<BookListDto> bookListDtos = new ArrayList<>();
        bookListDtos.add(bookListDto);

        deleteBookList(bookListDtos);
    }

    @Override
    public void deleteBookList(List<BookListDto> list) {
        // IdentityHashMap compares keys by reference, and each new String below is a distinct
        // object, so every cid gets its own cids[] entry. A HashMap would keep only the last: cids
        // 5 and 9 would leave one entry, 9, instead of two. Duplicate cids likewise stay as
        // separate entries.
        Map<String, Object> map = new IdentityHashMap<>();
        for (BookListDto dto : list) {
            map.put(new String("cids[]"), dto.getCid());
        }

        getApiService().deleteBookList(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            mView.deleteBookListSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.deleteBookListError(msg);
                        }
                    }
                });
    }

}
