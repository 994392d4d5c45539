/*
 * A presenter loads book lists by a type string and a page number; its view receives that page's
 * BookListDto items with a PageDto, or an error.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.BookListDto;
import com.norralor.loulanreader.model.dto.PageDto;

import java.util.List;

public interface BookListContract {
    interface BookListView extends BaseView{
        void getBookListSuccess(List<BookListDto> bookList,PageDto page);
        void getBookListError(String error);
    }
    interface IBookListPresenter{
        void getBookList(String type,int page);
    }
}
