/*
 * Defines the online reading contract between the reader screen and its presenter: loading a
 * book's chapter data, caching chapters, fetching chapter content, saving a chapter count and
 * buying a book. Each request has a success and an error callback on the view, but
 * saveChapterError carries no message.
 */
package com.norralor.loulanreader.mvp.contract.reader;

import com.cybetix.breader.bean.Chapter;
import com.cybetix.breader.chapter.loader.ChapterLoader;
import com.cybetix.breader.chapter.loader.ChaptersLoader;
import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.db.entity.CacheOnlineBookEntity;
import com.norralor.loulanreader.model.db.entity.OnlineChapter;

import java.util.List;

public interface ChapterContentContract {
    interface ChapterContentView extends BaseView{
        void getChapterSuccess(CacheOnlineBookEntity book);

        void getChapterError(String msg);

        void getCacheSuccess(List<OnlineChapter> data);

        void getCacheError(String msg);

        void getContentSuccess(OnlineChapter cacheBookDto);

        void getContentError(String msg);

        void buyBookError(String msg);

        void buyBookSuccess();

        void saveChapterSuccess();

        void saveChapterError();

    }

    interface IChapterContentPresenter{
        void getChapter(String siteId);

        /**
         * getCache and getContent also take a result object typed by the reader library's loaders,
         * unlike the other requests, so their outcome has a second recipient besides the view.
         */
        void getCache(String siteId, String author, ChaptersLoader.ChaptersResult<Chapter> relay);

        void getContent(String bookId, String author,int chapterCount,boolean cache,boolean next, ChapterLoader.ChapterResult<Chapter> relay);

        void saveChapter(String bookId, Integer chapterCount);

        void buyBook(String bid,String num);
    }
}
