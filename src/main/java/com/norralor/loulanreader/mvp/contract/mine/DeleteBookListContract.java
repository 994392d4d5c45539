/*
 * Deletion can name one list by id or pass several BookListDto items, and the view has one success
 * and one error callback for either overload.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.BookListDto;

import java.util.List;

public interface DeleteBookListContract {
    interface DeleteBookListView extends BaseView{
        void deleteBookListSuccess();
        void deleteBookListError(String error);
    }
    interface IDeleteBookListPresenter{
        void deleteBookList(String id);
        void deleteBookList(List<BookListDto> bookList);
    }
}
