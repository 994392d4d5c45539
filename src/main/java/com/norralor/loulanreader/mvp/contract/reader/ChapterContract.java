/*
 * Defines the offline reading contract. The presenter saves progress for a CacheBookEntity, saves
 * single TxtChapter entries, and loads and clears the chapters of a book identified by site id and
 * author.
 */
package com.norralor.loulanreader.mvp.contract.reader;

import com.cybetix.breader.bean.TxtChapter;
import com.cybetix.breader.chapter.loader.ChaptersLoader;
import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.db.entity.OfflineChapter;

import java.util.List;

public interface ChapterContract {
    interface ChapterView extends BaseView{

        void saveChapterSuccess();

        void saveChapterError(String msg);

        /**
         * Chapter loading has only a success callback on the view; unlike saving, it has no error
         * counterpart.
         */
        void loadChaptersSuccess(List<OfflineChapter> data);
    }

    interface IChapterPresenter{
        void saveProgress(CacheBookEntity siteId);
        void saveChapter(String bookId, String author,TxtChapter cacheOnlineChapterEntity);

        void loadChapters(String siteId, String author, ChaptersLoader.ChaptersResult<TxtChapter> relay);

        void clearChapters(String siteId, String author);
    }
}
