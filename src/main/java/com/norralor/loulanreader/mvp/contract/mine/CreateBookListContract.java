/*
 * Creating and editing a book list take the same name, outline, public flag and list of
 * BookListBookDto, and editing also takes the list's id; each action has its own success and error
 * callbacks.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.BookListBookDto;

import java.util.List;

public interface CreateBookListContract {
    interface CreateBookListView extends BaseView{
        void createBookListSuccess();
        void createBookListError(String error);
        void editBookListSuccess();
        void editBookListError(String error);
    }
    interface ICreateBookListPresenter{
        void createBookList(String name,String outline,boolean isPublic,List<BookListBookDto> bookList);
        void editBookList(String id,String name,String outline,boolean isPublic,List<BookListBookDto> bookList);
    }
}
