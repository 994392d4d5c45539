/*
 * Wraps four book-download steps for a download view: two server calls keyed by an aid string and
 * two local database operations on CacheBookEntity records. The server calls send the aid as their
 * only request parameter and pass the reply, or the error code and message, to the view. The
 * database calls run inside Observable.create and then go through the base presenter's apply()
 * transformer, like the server calls. saveDownloadBook writes rows to the cache book table, and
 * getDownloadBook looks rows up in that table by their Aid column. Every callback checks mView for
 * null, so a result that arrives with no view attached is dropped.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.log.QLog;
import com.common.net.callback.RequestCallBack;
import com.liulishuo.okdownload.DownloadTask;
import com.norralor.loulanreader.model.db.DbManager;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.db.gen.CacheBookEntityDao;
import com.norralor.loulanreader.model.dto.DownloadDto;
import com.norralor.loulanreader.mvp.contract.common.DownloadContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadPresenter extends BasePresenter<DownloadContract.DownloadView> implements DownloadContract.IDownloadPresenter {

    public DownloadPresenter(DownloadContract.DownloadView iView) {
        super(iView);
    }

    @Override
    public void download(String aid) {
        Map<String,Object> map = new HashMap<>();
        map.put("aid",aid);
        getApiService().downloadFile(map).compose(apply()).subscribe(new RequestCallBack<DownloadDto>() {
            @Override
            public void onSuccess(DownloadDto data, String msg) {
                QLog.e("TAG",String.valueOf(data));
                // A successful reply with a null body is still treated as a failed download and is
                // reported with error code 0 and a fixed message.
                if (data == null){
                    if (mView != null){
                        mView.downloadError(0,"下载失败");
                    }
                }else {
                    // The requested aid is copied onto the DTO so the view receives it together
                    // with the download data.
                    data.setAid(aid);
                    if (mView != null){
                        mView.downloadSuccess(data);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (mView != null){
                    mView.downloadError(errorCode,msg);
                }
            }
        });
    }

    /**
     * Sends the aid to the check endpoint; on a non-null reply the view receives only the aid
     * back, and the body itself is just logged.
     */
    @Override
    public void checkDownload(String aid) {
        Map<String,Object> map = new HashMap<>();
        map.put("aid",aid);
        getApiService().checkDownload(map).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String msg) {
                QLog.e("TAG",String.valueOf(data));
                // A null body goes to downloadError with code 0, while a request failure goes to
                // checkDownloadError with the server's code and message.
                if (data == null){
                    if (mView != null){
                        mView.downloadError(0,"下载失败");
                    }
                }else {
                    if (mView != null){
                        mView.checkDownloadSuccess(aid);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (mView != null){
                    mView.checkDownloadError(errorCode,msg);
                }
            }
        });
    }

    /**
     * Stores the entity in the local cache table and hands the same object, now carrying its row
     * id, back to the view together with the unchanged task.
     */
    @Override
    public void saveDownloadBook(DownloadTask task, CacheBookEntity entity) {
        Observable.create(new ObservableOnSubscribe<CacheBookEntity>() {
            @Override
            public void subscribe(ObservableEmitter<CacheBookEntity> emitter) throws Exception {
                // Every saved record starts at chapter position 1, overwriting whatever position
                // the entity held before.
                entity.setLastChapterPosition(1);
                // insertOrReplace replaces an existing row with the same primary key instead of
                // failing, and returns the id of the row it wrote.
                long id = DbManager.getInstance().getDaoSession().getCacheBookEntityDao().insertOrReplace(entity);
                QLog.e("DownloadEntity   "+id);
                // Copying the id back lets later updates or deletes on this same object target the
                // stored row.
                entity.setId(id);
                emitter.onNext(entity);
            }
        }).compose(apply()).subscribe(new Observer<CacheBookEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CacheBookEntity entity) {
                if (mView != null){
                    mView.saveDownloadBookSuccess(task,entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any exception thrown by the insert ends up here and is passed to the view as a
                // fixed prefix followed by the exception message.
                if (mView != null){
                    mView.saveDownloadBookError(task,"保存下载记录失败："+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Looks up the cached record for an aid and reports the first match; if several rows share the
     * aid, the others are ignored rather than treated as an error.
     */
    @Override
    public void getDownloadBook(String aid) {
        Observable.create(new ObservableOnSubscribe<CacheBookEntity>() {
            @Override
            public void subscribe(ObservableEmitter<CacheBookEntity> emitter) throws Exception {
                List<CacheBookEntity> list = DbManager.getInstance().getDaoSession().getCacheBookEntityDao().queryBuilder()
                        .where(CacheBookEntityDao.Properties.Aid.eq(aid)).list();
                // An empty result is turned into an error, so the view's error path covers both a
                // missing record and a failed query.
                if (list.size() > 0){
                    emitter.onNext(list.get(0));
                }else {
                    emitter.onError(new Throwable("没有数据"));
                }
            }
        }).compose(apply()).subscribe(new Observer<CacheBookEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CacheBookEntity cacheBookEntity) {
                if (mView != null){
                    mView.getDownloadBookSuccess(cacheBookEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    // Only the aid reaches the view here; the cause of the error is discarded.
                    mView.getDownloadBookError(aid);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
