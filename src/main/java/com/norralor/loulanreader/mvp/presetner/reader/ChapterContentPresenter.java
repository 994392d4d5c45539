/*
 * Serves the reader with chapter text from the network and a local database. getContent fetches
 * one chapter and converts it into a Chapter for the reader's loader callback. It then wraps that
 * Chapter in an OnlineChapter, stores it when no purchase is pending, and passes it to the view.
 * getCache reads stored OnlineChapters for a book and path and hands their Chapters to a loader
 * callback. getChapter and saveChapter read and write the last page of a book in
 * CacheOnlineBookEntity. buyBook asks the server to buy a chapter, after which getContent can load
 * its text. The database work runs inside Observable.create and goes through apply() like the
 * network calls.
 */
package com.norralor.loulanreader.mvp.presetner.reader;

import com.cybetix.breader.bean.Chapter;
import com.cybetix.breader.chapter.loader.ChapterLoader;
import com.cybetix.breader.chapter.loader.ChaptersLoader;
import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.db.DbManager;
import com.norralor.loulanreader.model.db.entity.CacheOnlineBookEntity;
import com.norralor.loulanreader.model.db.entity.OnlineChapter;
import com.norralor.loulanreader.model.db.gen.CacheOnlineBookEntityDao;
import com.norralor.loulanreader.model.db.gen.OnlineChapterDao;
import com.norralor.loulanreader.model.dto.ChapterContentDto;
import com.norralor.loulanreader.mvp.contract.reader.ChapterContentContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChapterContentPresenter extends BasePresenter<ChapterContentContract.ChapterContentView> implements ChapterContentContract.IChapterContentPresenter {
    public ChapterContentPresenter(ChapterContentContract.ChapterContentView view) {
        super(view);

    }

    @Override
    public void getContent(String aid, String pathId, int path, boolean needPre, boolean needNext, ChapterLoader.ChapterResult<Chapter> chapter) {

        Map<String, Object> params = new HashMap<>();
        params.put("aid", aid);
        params.put("page", path);
        params.put("pathid", pathId);
        getApiService().getChapterContent(params)
                .compose(apply())
                .subscribe(new RequestCallBack<ChapterContentDto>() {

                    @Override
                    public void onSuccess(ChapterContentDto data, String statusInfo) {
                        if (data == null) {
                            // A successful response with no body counts as a loader error, and the
                            // view is not told.
                            chapter.onError();
                        } else {
                            Chapter newChapter = new Chapter();
                            // Start and end come from the part number. Page 5 with count_part 5
                            // gives end true and start false, and a book with one part gives both
                            // true on page 1.
                            newChapter.setBookStart(data.getPage() == 1);
                            newChapter.setBookEnd(data.getPage() == data.getCount_part());
                            newChapter.setChapterNo(data.getPage());
                            newChapter.setChapterName(data.getReadinfo());
                            newChapter.setChapterCount(data.getCount_part());
                            newChapter.setBookName(data.getNewyuedu());
                            // A chapter still to be bought holds no text, so the reader asks for it again once bought.
                            newChapter.setChapterContent("1".equals(data.getBuy()) ? null : data.getContent());

                            // The loader callback runs before the database write, and it runs even
                            // when the view is detached.
                            chapter.onResult(needPre, needNext, newChapter);

                            // From here the name chapter means this OnlineChapter and no longer
                            // the loader callback parameter.
                            OnlineChapter chapter = new OnlineChapter();
                            chapter.setSelect(false);
                            chapter.setPathId(pathId);
                            chapter.setNeedBuy("1".equals(data.getBuy()));
                            chapter.setChapter(newChapter);
                            chapter.setAid(aid);
                            chapter.setMoney(data.getMoney());

                            // chapters that still need to be bought are not cached
                            if (!chapter.getNeedBuy()) {
                                // insertOrReplace overwrites a stored row with the same key, so
                                // fetching a chapter again refreshes its cached copy.
                                DbManager.getInstance().getDaoSession().getOnlineChapterDao().insertOrReplace(chapter);
                            }
                            if (mView != null) {
                                mView.getContentSuccess(chapter);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, String info) {
                        if (mView != null)
                            mView.getContentError(info);
                    }
                });

    }

    @Override
    public void getCache(String aid, String pathId, ChaptersLoader.ChaptersResult<Chapter> chapters) {
        // The query runs inside the observable, so it runs on whatever thread apply() subscribes
        // on, not at call time.
        Observable.create(new ObservableOnSubscribe<List<OnlineChapter>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OnlineChapter>> emitter) throws Exception {

                try {
                    // Rows must match both the book id and the path id.
                    List<OnlineChapter> onlineChapters = DbManager.getInstance().getDaoSession().getOnlineChapterDao().queryBuilder()
                            .where(OnlineChapterDao.Properties.Aid.eq(aid), OnlineChapterDao.Properties.PathId.eq(pathId))
                            .list();
                    if (onlineChapters.size() > 0) {
                        emitter.onNext(onlineChapters);
                    } else {
                        // An empty result is treated as an error, so onNext only ever receives a
                        // non-empty list.
                        emitter.onError(new Throwable("Error"));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }


            }
        }).compose(apply())
                .subscribe(new Observer<List<OnlineChapter>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<OnlineChapter> onlineChapters) {
                        List<Chapter> c = new ArrayList<>();
                        if (onlineChapters != null) {
                            for (OnlineChapter o : onlineChapters) {
                                // Each stored OnlineChapter yields its embedded Chapter, in query
                                // order.
                                c.add(o.getChapter());
                            }
                        }
                        chapters.onResult(c);
                        if (mView != null) {
                            mView.getCacheSuccess(onlineChapters);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loader receives null both for an empty cache and for a query
                        // failure, so it cannot tell the two apart. The view gets the message,
                        // which is "Error" for an empty cache.
                        chapters.onResult(null);
                        if (mView != null) {
                            mView.getCacheError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getChapter(String aid) {
        Observable.create(new ObservableOnSubscribe<CacheOnlineBookEntity>() {
            @Override
            public void subscribe(ObservableEmitter<CacheOnlineBookEntity> emitter) throws Exception {
                try {
                    List<CacheOnlineBookEntity> cache = DbManager.getInstance().getDaoSession()
                            .queryBuilder(CacheOnlineBookEntity.class)
                            .where(CacheOnlineBookEntityDao.Properties.Aid.eq(aid))
                            .list();
                    if (cache.size() > 0) {
                        // Only the first matching row is used if several share the book id.
                        emitter.onNext(cache.get(0));
                    } else {
                        // This Throwable has no message, so getChapterError receives null when the
                        // book has no saved entry.
                        emitter.onError(new Throwable());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).compose(apply())
                .subscribe(new Observer<CacheOnlineBookEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CacheOnlineBookEntity cacheOnlineBook) {
                        if (mView != null) {
                            mView.getChapterSuccess(cacheOnlineBook);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.getChapterError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saveChapter(String aid, Integer path) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                try {
                    // A fresh entity is built with only aid and lastPage set. Through
                    // insertOrReplace it overwrites any stored row with the same key.
                    CacheOnlineBookEntity entity = new CacheOnlineBookEntity();
                    entity.setAid(aid);
                    entity.setLastPage(path);
                    DbManager.getInstance().getDaoSession().getCacheOnlineBookEntityDao().insertOrReplace(entity);
                    // The value true only signals that the write finished. The observer ignores it
                    // and calls saveChapterSuccess.
                    emitter.onNext(true);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).compose(apply())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (mView != null) {
                            mView.saveChapterSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.saveChapterError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void buyBook(String aid, String pathId) {

        Map<String, Object> params = new HashMap<>();
        params.put("aid", aid);
        params.put("pathid", pathId);
        getApiService().buyBook(params)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    // The response body is ignored, and only success or failure reaches the view.
                    @Override
                    public void onSuccess(Object data, String statusInfo) {
                        if (mView != null)
                            mView.buyBookSuccess();
                    }

                    @Override
                    public void onFailure(int statusCode, String info) {
                        if (mView != null)
                            mView.buyBookError(info);
                    }
                });
    }
}
