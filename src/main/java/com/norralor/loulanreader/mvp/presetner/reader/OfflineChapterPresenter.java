/*
 * Keeps a book's offline chapter list in the local database: it loads the list sorted by chapter
 * number, inserts chapters one at a time, deletes them, and saves reading progress. Each database
 * step runs inside an Observable whose body catches exceptions and emits them as errors, and
 * results are delivered on the Android main thread. Loads, saves and clears all subscribe on
 * Schedulers.single(), so they run one after another in call order, while saveProgress takes its
 * threading from apply(). Each callback that reaches the view checks mView for null first, since
 * the view may be gone when the result arrives.
 */
package com.norralor.loulanreader.mvp.presetner.reader;

import com.cybetix.breader.bean.TxtChapter;
import com.cybetix.breader.chapter.loader.ChaptersLoader;
import com.common.base.presenter.BasePresenter;
import com.norralor.loulanreader.model.db.DbManager;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.db.entity.OfflineChapter;
import com.norralor.loulanreader.model.db.gen.OfflineChapterDao;
import com.norralor.loulanreader.mvp.contract.reader.ChapterContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Declares no fields of its own; mView comes from BasePresenter.
 */
public class OfflineChapterPresenter extends BasePresenter<ChapterContract.ChapterView> implements ChapterContract.IChapterPresenter {

    public OfflineChapterPresenter(ChapterContract.ChapterView view) {
        super(view);
    }

    /**
     * Loads every stored chapter for aid and bookName. Loads, saves and clears are handed to one
     * thread in the order of the calls (apply() would hop through the io pool first), so a load
     * sees every chapter saved before it. The list is passed both to the view and, converted to
     * TxtChapter, to the optional result callback.
     */
    @Override
    public void loadChapters(final String aid, final String bookName, final ChaptersLoader.ChaptersResult<TxtChapter> result) {
        Observable.create(new ObservableOnSubscribe<List<OfflineChapter>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OfflineChapter>> e) throws Exception {
                try {
                    // Both conditions must match, so a book with the same bookName under another
                    // aid is not returned. The query sets no order, so the list is sorted in place
                    // next.
                    List<OfflineChapter> list = DbManager.getInstance().getDaoSession().
                            getOfflineChapterDao()
                            .queryBuilder()
                            .where(OfflineChapterDao.Properties.Aid.eq(aid),
                                    OfflineChapterDao.Properties.BookName.eq(bookName))
                            .build()
                            .list();
                    // Orders by chapter number ascending, so stored chapters numbered 3, 1, 2 come
                    // out as 1, 2, 3, because the difference is negative when o1's number is
                    // smaller.
                    Collections.sort(list, new Comparator<OfflineChapter>() {
                        @Override
                        public int compare(OfflineChapter o1, OfflineChapter o2) {
                            return o1.getMTxtChapter().getChapterNo()
                                    - o2.getMTxtChapter().getChapterNo();
                        }
                    });
                    // The sorted list is emitted once and no onComplete follows, which the
                    // observer does not need because its onComplete is empty.
                    e.onNext(list);
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<OfflineChapter>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<OfflineChapter> list) {
                        // A detached view gets nothing, but the result callback below still
                        // receives the chapters.
                        if (mView != null) {
                            mView.loadChaptersSuccess(list);
                        }
                        if (result != null) {
                            // The stored entities are converted so the chapter loader receives
                            // TxtChapter objects.
                            result.onResult(OfflineChapter.toTxtChapter(list));
                        }
                    }

                    // A failed query reaches the view as an empty chapter list, not as an error,
                    // and the result callback gets null, so the book is parsed again.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.loadChaptersSuccess(new ArrayList<>());
                        }
                        if (result != null) {
                            result.onResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Inserts one row built from the TxtChapter with aid and bookName attached. It runs on the
     * same single thread as loadChapters and clearChapters, so a save issued after a clear lands
     * after the delete. A thrown database error reaches saveChapterError with the exception's
     * message.
     */
    @Override
    public void saveChapter(final String aid, final String bookName, final TxtChapter chapter) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                try {
                    DbManager.getInstance().getDaoSession().getOfflineChapterDao()
                            .insert(OfflineChapter.fromTxtChapter(aid, bookName, chapter));
                    // Reached only when insert returned without throwing.
                    e.onNext(true);
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The outcome is dropped when the view is gone.
                        if (mView == null) return;
                        if (aBoolean) {
                            mView.saveChapterSuccess();
                        } else {
                            mView.saveChapterError("保存失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.saveChapterError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Writes the whole CacheBookEntity with insertOrReplace, so a row with the same key is
     * overwritten and a new row is added otherwise. Its thread comes from apply() rather than
     * Schedulers.single(), so this class does not fix its order relative to loads and saves. The
     * observer ignores every outcome, so the caller gets no signal.
     */
    @Override
    public void saveProgress(final CacheBookEntity book) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                try {
                    DbManager.getInstance().getDaoSession().getCacheBookEntityDao()
                            .insertOrReplace(book);
                    e.onNext(true);
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }).compose(apply())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes the chapters that match both aid and bookName. No callback reaches the view. It runs
     * on the thread of loadChapters, before the saves of the new parse.
     */
    @Override
    public void clearChapters(final String aid, final String bookName) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                try {
                    // The delete runs as SQL only; executeDeleteWithoutDetachingEntities leaves
                    // OfflineChapter objects already loaded in the greenDAO session in its cache.
                    DbManager.getInstance().getDaoSession().getOfflineChapterDao()
                            .queryBuilder()
                            .where(OfflineChapterDao.Properties.Aid.eq(aid),
                                    OfflineChapterDao.Properties.BookName.eq(bookName))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                    e.onNext(true);
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
