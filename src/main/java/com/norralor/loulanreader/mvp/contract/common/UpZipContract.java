/*
 * Pairs a view that gets unzip progress, errors and results with a presenter that unzips a cached
 * book into an output path; success returns the entry and a list.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;

import java.util.List;

public interface UpZipContract {
    interface UpZipView extends BaseView{
        void upZipSuccess(CacheBookEntity cacheBook,List<CacheBookEntity> cacheBooks);
        void upZipProgress(int progress);
        void upZipError(String error);
    }
    interface IUpZipPresenter{
        void upZip(final CacheBookEntity cacheBook,String outPath);
    }
}
