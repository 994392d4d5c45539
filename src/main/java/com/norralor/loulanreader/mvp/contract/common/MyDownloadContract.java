/*
 * Lists stored downloads a page at a time as CacheBookEntity entries with a PageDto, and deletes a
 * chosen set of them; each request answers through its own success and error callbacks.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.dto.PageDto;

import java.util.List;

public interface MyDownloadContract {

    interface DownloadView extends BaseView{
        void getDownloadListSuccess(List<CacheBookEntity> catchBookEntityList, PageDto pages);
        void getDownloadListError(String msg);

        void deleteDownloadBookSuccess();
        void deleteDownloadBookError(String msg);
    }

    interface IDownloadPresenter{
        void getDownloadList(int page);

        /**
         * Deletion takes the selected entities and reports back with no data.
         */
        void deleteDownloadFile(List<CacheBookEntity> selectedDatas);
    }
}
