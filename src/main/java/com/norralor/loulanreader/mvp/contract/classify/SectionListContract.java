package com.norralor.loulanreader.mvp.contract.classify;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.bean.ForuminfoBean;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.model.dto.PageDto;

import java.util.List;

public interface SectionListContract {
    interface SectionListView extends BaseView{
        void getSectionListSuccess(List<BookPostDto> list, PageDto pages, ForuminfoBean foruminfoBean);
        void getSectionListError(String error);
    }

    interface ISectionListPresenter{
        /**
         * Filters by type, forum, sort order and search text, one page at a time. Success also
         * delivers paging info and the forum header.
         */
        void getSectionList(int type, String fid, String orderway, String searchStr, int page);
    }
}
