/*
 * Search page contract: the presenter loads hot keywords as a HotKeywordDto, reads the search
 * history and clears it, and each request is answered by its own success and error callbacks.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.db.entity.SearchHistoryEntity;
import com.norralor.loulanreader.model.dto.HotKeywordDto;

import java.util.List;

public interface SearchContract {

    interface SearchView extends BaseView{
        void hotKeySuccess(HotKeywordDto hotKeywordDto);
        void hotKeyError(String errorMessage);

        /**
         * History entries are the database entity type, not a DTO.
         */
        void searchHistorySuccess(List<SearchHistoryEntity> searchHistorys);
        void searchHistoryError(String errorMessage);

        void clearHistorySuccess();
        void clearHistoryError(String errorMessage);

    }

    interface ISearchPresenter{
        void hotKey();

        void searchHistory();

        void clearHistory();
    }
}
