/*
 * Walks a directory tree depth-first and streams each matching book file to the view as it is
 * found, then signals the end of the scan. scanBooks wraps the recursive scanFiles walk in an
 * Observable. Its observer sends each file to scanBooksProcess, any error to scanBooksError and
 * the end to scanBooksSuccess. The Disposable received on subscribe is kept in mDisposable so stop
 * can cancel a running scan.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.log.QLog;
import com.norralor.loulanreader.mvp.contract.mine.ScanBookContract;
import com.norralor.loulanreader.utils.CheckUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

//扫描书籍
public class ScanBookPresenter extends BasePresenter<ScanBookContract.ScanBookView>
        implements ScanBookContract.IScanBookPresenter {

    private static final String TAG = ScanBookPresenter.class.getSimpleName();
    /**
     * Set in onSubscribe and cleared by stop; it holds only the latest scan, so starting a second
     * scan overwrites the handle to the first.
     */
    private Disposable mDisposable;

    public ScanBookPresenter(ScanBookContract.ScanBookView view) {
        super(view);
    }

    @Override
    public void scanBooks(final File rootDir) {
        // The whole walk runs inside the subscribe callback, so onComplete is emitted only after
        // every subdirectory has been visited; an exception thrown during the walk goes to onError
        // instead.
        Observable.create((ObservableOnSubscribe<File>) e -> {
            scanFiles(e, rootDir);
            e.onComplete();
        }).compose(apply()).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
                QLog.e(TAG, "HANDLER_CODE_SCAN_FILE_COMPLETE onSubscribe");
            }

            @Override
            public void onNext(File file) {
                // Each callback skips the view when mView is null, so results arriving then are
                // dropped.
                if (mView != null) {
                    mView.scanBooksProcess(file);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.scanBooksError("扫描出错：  " + e.getMessage());
                }
                QLog.e(TAG, "HANDLER_CODE_SCAN_FILE_COMPLETE onError" + e.toString());
            }

            @Override
            public void onComplete() {
                QLog.e(TAG, "HANDLER_CODE_SCAN_FILE_COMPLETE onComplete");
                QLog.e(TAG, "handler");

                if (mView != null) {
                    mView.scanBooksSuccess();
                }

            }
        });


    }


    /**
     * Disposing stops delivery to the observer; nulling the field makes a repeated stop a no-op.
     */
    public void stop() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }

    private void scanFiles(ObservableEmitter<File> e, File file) {

        // A null root, a plain file or a directory whose listFiles returns null ends that branch
        // silently and emits nothing.
        if (file == null) {
            return;
        }
        QLog.e("Import", "scanFiles");

        if (!file.isDirectory()) {
            return;
        }

        File[] fs = file.listFiles();

        if (fs == null) {
            return;
        }

        for (File f : fs) {
            String path = f.getAbsolutePath();
            // A file passing both checks on its absolute path is emitted and not descended into;
            // any other entry that is a directory is recursed into, so a match at root/a/x is
            // reached through the call for root/a.
            if (CheckUtils.isBook(f) && CheckUtils.checkIsTwoChinese(path)) {
                e.onNext(f);
            } else if (f.isDirectory()) {
                scanFiles(e, f);
            }
        }
    }


}
