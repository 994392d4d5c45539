/*
 * Checks whether the extracted parts of a cached book are still on disk. getUpZipFiles looks up
 * the cache rows whose parent id is the book's id. If every row's text file exists, it hands the
 * rows to the view; otherwise it deletes all those rows and reports an error for the book. The
 * work runs inside an RxJava Observable passed through the shared apply() transformer. The view
 * receives the original book object on both paths.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.norralor.loulanreader.model.db.DbManager;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.db.gen.CacheBookEntityDao;
import com.norralor.loulanreader.mvp.contract.common.BooksContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class BooksPresenter extends BasePresenter<BooksContract.BooksView> implements BooksContract.IBooksPresenter {


    public BooksPresenter(BooksContract.BooksView mView) {
        super(mView);
    }

    @Override
    public void getUpZipFiles(final CacheBookEntity book) {
        Observable.create(new ObservableOnSubscribe<List<CacheBookEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CacheBookEntity>> e) throws Exception {
                try {
                    // Rows are matched by ParentId equal to the book id, so only this book's child
                    // entries are checked.
                    List<CacheBookEntity> upZipList = DbManager.getInstance().getDaoSession().getCacheBookEntityDao().queryBuilder()
                            .where(CacheBookEntityDao.Properties.ParentId.eq(book.getId()))
                            .list();
                    // An empty query result leaves exists true, so a book with no child rows is
                    // reported as a success with an empty list.
                    boolean exists = true;
                    for (CacheBookEntity cacheBookEntity : upZipList) {
                        // The first missing text file ends the scan. A null txtPath makes the File
                        // constructor throw, and the catch below turns that into an error for the
                        // view.
                        File file = new File(cacheBookEntity.getTxtPath());
                        if (!file.exists()) {
                            exists = false;
                            break;
                        }
                    }
                    if (exists) {
                        e.onNext(upZipList);
                    } else {
                        // Every child row of the book is deleted in one statement, not just the
                        // rows whose files are missing, so a partial set is never returned. Entity
                        // objects already loaded in the session stay attached.
                        DbManager.getInstance().getDaoSession().getCacheBookEntityDao().queryBuilder()
                                .where(CacheBookEntityDao.Properties.ParentId.eq(book.getId()))
                                .buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                        // A bare Throwable is raised, and the view only receives the book, never
                        // the cause.
                        e.onError(new Throwable());
                    }
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }).compose(apply()).subscribe(new Observer<List<CacheBookEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<CacheBookEntity> upZipList) {
                // Success and error both hand back the same book object, which identifies which
                // request answered.
                if (mView != null) {
                    mView.getUpZipFilesSuccess(book, upZipList);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.getUpZipFilesError(book);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
