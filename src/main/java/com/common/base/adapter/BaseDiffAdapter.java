/*
 * Announces list changes through DiffUtil, diffing a snapshot of the old rows against the new ones
 * so only inserts, removals, moves and changes are dispatched. setNewData buffers items in
 * mNewData until a refresh flag flushes them. setDataSync diffs on the calling thread, and lists
 * over 1000 items go to setDataAsynchronous, which diffs on an io thread and swaps mData on the
 * main thread. mTag picks the activity or fragment lifecycle that ends async work, and recycle
 * disposes the pending one.
 */
package com.common.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;

import com.common.base.view.BaseActivity;
import com.common.base.view.BaseFragment;
import com.common.utils.diff.BaseDiffCallback;
import com.common.utils.diff.BaseDiffDto;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * DiffUtil类刷新,该数据要求T的类型实现Equals和get方法
 * 该数据同步刷新，对数据要求
 */
public abstract class BaseDiffAdapter<T extends BaseDiffDto> extends BaseAdapter<T> {

    /**
     * Any object other than a BaseActivity or BaseFragment gives async diffs no lifecycle binding
     * in apply().
     */
    private Object mTag;
    /**
     * Holds only the latest async subscription; each setDataAsynchronous call overwrites it.
     */
    private Disposable mDisposable;

    public BaseDiffAdapter(Context context, Object tag) {
        super(context);
        mTag = tag;
    }

    @Override
    public void clear() {
        // Clearing goes through the diff path, so the old rows are dispatched as removals.
        setDataSync(new ArrayList<T>(), true);
    }

    // 设置新的数据
    public void setNewData(T data) {
        setNewData(data, false);
    }

    public void setNewData(T data, boolean refresh) {
        // Items pile up until a call with refresh true; then all buffered items replace the rows,
        // and a copy is handed on so clearing the buffer cannot change it.
        mNewData.add(data);
        if (refresh) {
            setDataSync(new ArrayList<>(mNewData));
            mNewData.clear();
        }
    }

    public void setNewData(List<T> data) {
        setNewData(data, false);
    }

    public void setNewData(List<T> data, boolean refresh) {
        mNewData.addAll(data);
        if (refresh) {
            setDataSync(new ArrayList<>(mNewData));
            mNewData.clear();
        }
    }

    public void setData(List<T> data, int position) {
        // Inserts into a copy of the current rows, e.g. rows [a,b], data [x], position 1 gives
        // [a,x,b]; position must be 0..size.
        List<T> old = new ArrayList<>(mData);
        List<T> newData = new ArrayList<>(mData);
        newData.addAll(position, data);

        setDataSync(newData, old);
    }

    /**
     * 都是同步更新
     */
    // 单条数据的更新
    public void setDataSync(T data, boolean updateAll) {
        // updateAll true makes this item the only row; false appends it.
        List<T> newData = new ArrayList<>();
        newData.add(data);

        setDataSync(newData, updateAll);
    }

    public void setDataSync(T data) {
        setDataSync(data, false);
    }

    public void setDataSync(List<T> newData) {
        setDataSync(newData, true);
    }

    /**
     * 新旧数据都传，计算差异后刷新数据
     */
    public void setDataSync(List<T> newData, List<T> oldData) {
        // mData is replaced before dispatch so the adapter already reports the new size; oldData
        // must match what the adapter last showed for the dispatched updates to describe the
        // change.
        mData.clear();
        mData.addAll(newData);

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new BaseDiffCallback(oldData, newData), true);
        diffResult.dispatchUpdatesTo(BaseDiffAdapter.this);
    }

    /**
     * 传入数据，计算差异后刷新数据，数据量过大时转异步
     */
    public void setDataSync(List<T> newData, boolean updateAll) {
        if (newData == null) {
            return;
        }

        // 如果数据量超过1000，走异步线程，防止卡顿
        if (newData.size() > 1000) {
            setDataAsynchronous(newData, updateAll);
        } else {
            // Example: rows [a,b], newData [c]: updateAll false gives [a,b,c] and the diff reports
            // one insert; updateAll true gives [c] with a and b reported removed.
            List<T> oldDatas = new ArrayList<>(mData);
            if (updateAll) {
                mData.clear();
                notifyDataSetChanged();
            }
            mData.addAll(newData);

            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new BaseDiffCallback(oldDatas, new ArrayList<>(mData)), true);
            diffResult.dispatchUpdatesTo(BaseDiffAdapter.this);
        }
    }

    public void setDataAsynchronous(T data) {
        List<T> newData = new ArrayList<>();
        newData.add(data);

        setDataAsynchronous(newData, false);
    }

    // 数据量过大时，采用异步线程进行数据的更新
    public void setDataAsynchronous(List<T> data) {
        setDataAsynchronous(data, true);
    }

    public void setDataAsynchronous(List<T> data, boolean updateAll) {
        // Both lists are built on the calling thread before subscribing, so the io thread diffs
        // private copies and mData stays untouched until onNext.
        final List<T> oldDatas = new ArrayList<>(mData);
        final List<T> newDatas = new ArrayList<>();
        if (!updateAll) {
            newDatas.addAll(oldDatas);
        }
        newDatas.addAll(data);
        Observable.create(new ObservableOnSubscribe<DiffUtil.DiffResult>() {
                    @Override
                    public void subscribe(ObservableEmitter<DiffUtil.DiffResult> emitter) throws Exception {
                        // Runs on an io thread through apply(). Only the diff is calculated here;
                        // mData is changed and the result dispatched on the main thread.
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new BaseDiffCallback(oldDatas, newDatas), true);
                        emitter.onNext(diffResult);
                    }
                }).compose(BaseDiffAdapter.this.apply()).subscribe(new Observer<DiffUtil.DiffResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so recycle can cancel the diff before its result reaches onNext.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(DiffUtil.DiffResult diffResult) {
                        mData.clear();
                        mData.addAll(newDatas);
                        diffResult.dispatchUpdatesTo(BaseDiffAdapter.this);
                    }

                    // A failed diff leaves mData and the view unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Every branch diffs on Schedulers.io and delivers on the main thread; a BaseActivity or
     * BaseFragment tag also ends the stream at its DESTROY event, so no rows change after
     * destruction.
     */
    protected <T> ObservableTransformer<T, T> apply() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                if (mTag instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) mTag;

                    return upstream.compose(RxLifecycle.bindUntilEvent(activity.lifecycle(), ActivityEvent.DESTROY))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                } else if (mTag instanceof BaseFragment) {
                    BaseFragment fragment = (BaseFragment) mTag;

                    return upstream.compose(RxLifecycle.bindUntilEvent(fragment.lifecycle(), FragmentEvent.DESTROY))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                } else {
                    return upstream.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }
            }
        };
    }

    /**
     * Once disposed, the pending diff result is never applied to mData.
     */
    public void recycle() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
