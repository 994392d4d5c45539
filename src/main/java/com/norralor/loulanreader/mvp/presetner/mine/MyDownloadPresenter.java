/*
 * Serves the downloads list. getDownloadList reads one page of top-level cache-book rows from the
 * local database, and deleteDownloadFile removes the chosen rows together with their files on
 * disk. Each method wraps the database work in an Observable, applies the inherited apply()
 * transformer, and forwards the one emitted result or the error message to the view when the view
 * is not null. Pages are fixed at ten rows, and the requested page number is echoed back to the
 * view in a PageDto.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.PageRequestCallback;
import com.norralor.loulanreader.model.db.DbManager;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.db.gen.CacheBookEntityDao;
import com.norralor.loulanreader.model.dto.DownloadRecordDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.mvp.contract.common.MyDownloadContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class MyDownloadPresenter extends BasePresenter<MyDownloadContract.DownloadView> implements MyDownloadContract.IDownloadPresenter {

    public MyDownloadPresenter(MyDownloadContract.DownloadView view) {
        super(view);
    }

    @Override
    public void getDownloadList(final int page) {
        // Only rows whose ParentId is null are listed, newest CreateTime first. Pages count from
        // 1: page 1 skips 0 rows, and page 3 skips (3 - 1) * 10 = 20 rows and returns rows 21 to
        // 30.
        Observable.create(new ObservableOnSubscribe<List<CacheBookEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CacheBookEntity>> emitter) throws Exception {
                //从缓存数据库中分页获取数据，每页10条
                List<CacheBookEntity> bookEntities = DbManager.getInstance()
                        .getDaoSession()
                        .getCacheBookEntityDao()
                        .queryBuilder()
                        .where(CacheBookEntityDao.Properties.ParentId.isNull())
                        .orderDesc(CacheBookEntityDao.Properties.CreateTime)
                        .offset((page - 1) * 10)
                        .limit(10)
                        .list();
                emitter.onNext(bookEntities);
            }
        } ).compose(apply()).subscribe(new Observer<List<CacheBookEntity>>() {
            @Override
            public void onNext(List<CacheBookEntity> bookEntities) {
                if (mView != null) {
                    // The PageDto carries "10" and the page number as strings, matching the limit
                    // and page used in the query. The last page may hold fewer than ten rows.
                    mView.getDownloadListSuccess(bookEntities,new PageDto("10",""+page));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.getDownloadListError("获取下载记录失败：" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void deleteDownloadFile(final List<CacheBookEntity> selectBook) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                try {
                    // Rows are deleted in one transaction before any file is touched, so if the
                    // database call throws, no file is removed.
                    DbManager.getInstance().getDaoSession()
                            .getCacheBookEntityDao()
                            .deleteInTx(selectBook);
                    // The boolean results of File.delete are not checked, so a missing file does
                    // not stop the loop or fail the operation.
                    for(CacheBookEntity bookEntity : selectBook) {
                        // Each entity's zip file and txt file are deleted when it has one.
                        if(bookEntity.getZipPath() != null) new File(bookEntity.getZipPath()).delete();
                        if(bookEntity.getTxtPath() != null) new File(bookEntity.getTxtPath()).delete();
                    }
                    // A fresh Object is emitted only to trigger onNext, which ignores its value.
                    emitter.onNext(new Object());
                } catch (Exception e) {
                    // Any exception from the transaction or the file calls reaches the view
                    // through onError.
                    emitter.onError(e);
                }

            }
        }).compose(apply()).subscribe(new Observer<Object>() {
            @Override
            public void onNext(Object o) {
                if (mView != null) {
                    mView.deleteDownloadBookSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.deleteDownloadBookError("获取下载记录失败：" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    private void loadDownloadRecord(){
        HashMap<String,Object> params = new HashMap<>();
        getApiService().downloadRecord(params).compose(apply())
                .subscribe(new PageRequestCallback<List<DownloadRecordDto>, PageDto>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        mView.getDownloadListError(msg);
                    }

                    @Override
                    public void onSuccess(List<DownloadRecordDto> downloadRecordDtos, PageDto pageDto) {
                    }
                });

    }
}
