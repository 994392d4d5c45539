/*
 * getBookstoreTab takes no arguments and answers through getBookstoreTabSuccess with the tab list,
 * or through getBookstoreTabError with a message.
 */
package com.norralor.loulanreader.mvp.contract.bookstore;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.BookstoreTabDto;

import java.util.List;

public interface BookstoreTabContract {

    interface BookstoreTabView extends BaseView{
        void getBookstoreTabSuccess(List<BookstoreTabDto> bookstoreTabDtos);
        void getBookstoreTabError(String error);
    }

    interface IBookstoreTabPresenter{
        void getBookstoreTab();
    }

}
