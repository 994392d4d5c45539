/*
 * getUpZipFiles takes a CacheBookEntity, and both callbacks hand that entity back, the success one
 * together with a list of further CacheBookEntity entries.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;

import java.util.List;

public interface BooksContract {
    interface BooksView extends BaseView {
        void getUpZipFilesSuccess(CacheBookEntity mCacheBookEntity, List<CacheBookEntity> list);
        void getUpZipFilesError(CacheBookEntity mCacheBookEntity);
    }

    interface IBooksPresenter{
        void getUpZipFiles(CacheBookEntity mCacheBookEntity);
    }

}
