/*
 * Three actions work on one book list by its id string: the presenter loads a detail page,
 * collects the list or recommends it, and the view has a success and an error callback for each.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.BookListDetailDto;

public interface BookListDetailContract {
    interface BookListDetailView extends BaseView{
        void getBookListDetailSuccess(BookListDetailDto bookList);
        void getBookListDetailError(String error);
        void collectBookListSuccess();
        void collectBookListError(String error);
        void recommendBookListSuccess();
        void recommendBookListError(String error);
    }
    interface IBookListDetailPresenter{
        void getBookListDetail(String id, int page);
        void collectBookList(String id);
        void recommendBookList(String id);
    }
}
