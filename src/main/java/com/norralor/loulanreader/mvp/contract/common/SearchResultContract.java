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
         * Searches by keyword within forum fid, one page at a time. Results carry paging info.
         */
        void search(String keyword, String fid, int page);
    }
}
