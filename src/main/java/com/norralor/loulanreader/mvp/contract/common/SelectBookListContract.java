/*
 * Both presenter calls create a book list, one from bookcase ids and one from a searched topic,
 * each with an int open flag; the view's only callbacks are searchSuccess and searchError.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.BookListBookDto;
import com.norralor.loulanreader.model.dto.PageDto;

import java.util.List;

public interface SelectBookListContract {
    interface SelectBookListView extends BaseView{
        void searchSuccess(List<BookListBookDto> list, PageDto pages);
        void searchError(String msg);
    }
    interface ISelectBookListPresenter{
        void createBookListFromBookcase(String topids,int isOpen);

        void createBookListFromSearchBook(String topic,int isOpen);

    }
}
