/*
 * Pairs the bookcase screen's view callbacks with the presenter requests that drive them: each
 * presenter call for collections, reading history or deletion is answered by the matching Success
 * or Error method on the view. List results come with a PageDto for paging, and deletions report
 * only completion or an error message.
 */
package com.norralor.loulanreader.mvp.contract.bookcase;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.BookcaseDto;
import com.norralor.loulanreader.model.dto.PageDto;

import java.util.List;

public interface BookcaseContract {

    interface BookcaseView extends BaseView{
        void getCollectionsSuccess(List<BookcaseDto> bookcaseDtos, PageDto pages);

        void getCollectionsError(String errorMessage);

        void getReadHistorySuccess(List<BookcaseDto> bookcaseDtos, PageDto pages);

        void getReadHistoryError(String errorMessage);

        void deleteBookcaseSuccess();

        void deleteBookcaseError(String errorMessage);

        void deleteHistorySuccess();

        void deleteHistoryError(String errorMessage);
    }

    interface IBookcasePresenter{
        void getCollections(int page);

        /**
         * Unlike getCollections, history takes a list type and a loading-more flag rather than a
         * page number.
         */
        void getReadHistory(int listType, boolean isLoadingMore);

        void deleteBookcase(List<BookcaseDto> selectedDatas);

        void deleteHistory(List<BookcaseDto> selectedDatas);
    }
}
