package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.SearchResultDto;

import java.util.List;

public interface SearchResultContract {

    interface SearchResultView extends BaseView{
        void searchSuccess(List<SearchResultDto> searchResultDtos, PageDto pages);
        void searchError(String errorMessage);
    }

    interface ISearchResultPresenter{
        /**
         * Searches by key in the given sort order, one page at a time. Results carry paging info.
         */
        void search(String key, String sort, int page);
    }
}
