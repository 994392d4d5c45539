/*
 * Book upload screen contract: the presenter checks a name, uploads a file, posts the book's
 * details, deletes a book and loads the category list. Every request has a matching success and
 * error callback on the view.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.BookSectionDto;

import java.io.File;
import java.util.List;

public interface PostBookContract {
    interface PostBookView extends BaseView{
        /**
         * Name checks answer with a message on success as well as on error.
         */
        void checkBookNameSuccess(String msg);
        void checkBookNameError(String error);

        void uploadSuccess();
        void uploadError(String msg);

        void postBookNameSuccess();
        void postBookNameError(String msg);

        void deleteBookSuccess(String msg);
        void deleteBookError(String error);

        void getClassifySuccess(List<BookSectionDto> bookSectionDtos);
        void getClassifyError(String error);


    }

    interface IPostBookPresenter{
        void checkBookName(String bookName);

        void upload(File file);

        /**
         * Takes the subject, author, state and tag, then the forum id, type id, intro and a file.
         */
        void postBook(String subject,String user,String state, String tag,
                      String classifyId, String typeId, String needMessage, File file);

        /**
         * deleteBook takes no id, so which book it removes is decided inside the presenter.
         */
        void deleteBook();

        void getClassify();


    }
}
