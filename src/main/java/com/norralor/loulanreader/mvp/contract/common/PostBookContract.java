package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.BookSectionDto;

import java.io.File;
import java.util.List;

public interface PostBookContract {
    interface PostBookView extends BaseView{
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
         * Takes up to three type ids besides the forum id, plus the intro, tags and the book file.
         */
        void postBook(String fid,String post_name,String type_id, String type_id2,
                      String type_id3, String bookIntro, String tags, File file);

        /**
         * Takes no argument, so the book to delete is not passed in.
         */
        void deleteBook();

        void getClassify();


    }
}
