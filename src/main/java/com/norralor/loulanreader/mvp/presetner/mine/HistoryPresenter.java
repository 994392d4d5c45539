/*
 * Reads, deletes and clears the locally stored post history through the database DAO. Each method
 * wraps its work in Observable.create and passes it through apply() before telling the view.
 * getHistory emits the whole table once, delete removes one entity and emits a message, and clear
 * removes every row and signals only completion. So success arrives through onNext for the first
 * two and through onComplete for clear. An exception thrown by the DAO inside subscribe reaches
 * onError and goes to the view as the exception's message.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.norralor.loulanreader.model.db.DbManager;
import com.norralor.loulanreader.model.db.entity.PostHistoryEntity;
import com.norralor.loulanreader.mvp.contract.mine.HistoryContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HistoryPresenter extends BasePresenter<HistoryContract.HistoryView> implements HistoryContract.IHistoryPresenter {

    public HistoryPresenter(HistoryContract.HistoryView historyView) {
        super(historyView);
    }

    @Override
    public void getHistory() {
        Observable.create(new ObservableOnSubscribe<List<PostHistoryEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PostHistoryEntity>> e) throws Exception {
                // The query has no conditions, so every stored history row comes back in one list.
                // No onComplete follows, so the view hears only through onNext.
                e.onNext(DbManager.getInstance().getDaoSession().getPostHistoryEntityDao().queryBuilder().list());
            }
        }).compose(this.<List<PostHistoryEntity>>apply()).subscribe(new Observer<List<PostHistoryEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<PostHistoryEntity> postHistoryEntities) {
                if (mView != null) {
                    mView.getHistorySuccess(postHistoryEntities);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // getMessage can be null for an exception without a message, and that null is
                    // what the view then receives.
                    mView.getHistoryError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void delete(final PostHistoryEntity entity) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                DbManager.getInstance().getDaoSession().getPostHistoryEntityDao().delete(entity);
                // The success text reaches the view through onNext. No onComplete is sent after
                // it.
                e.onNext("删除成功");
            }
        }).compose(this.<String>apply()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String msg) {
                if (mView != null) {
                    mView.deleteSuccess(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.deleteError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void clear() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // deleteAll removes every history row at once, with no per-entity loop.
                DbManager.getInstance().getDaoSession().getPostHistoryEntityDao().deleteAll();
                // Nothing is emitted, so completion alone carries the success signal. The empty
                // onNext below is never reached.
                e.onComplete();
            }
        }).compose(this.<String>apply()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String msg) {

            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.clearError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    // The success text is fixed here rather than taken from the stream.
                    mView.clearSuccess("清楚成功");
                }
            }
        });
    }

}
