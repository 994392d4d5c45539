/*
 * Extracts a cached book archive and records what comes out of it in the local database. upZip
 * builds an Observable whose work first picks a RAR or ZIP extractor from the archive path and, if
 * that fails, tries a general decompress call. It then lists the output folder. A single extracted
 * file updates the original entry's text path, while several files each become a new child entry
 * linked to it by parent id. The new child entries reach the view through upZipSuccess, and any
 * failure message reaches upZipError.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.log.QLog;
import com.norralor.loulanreader.model.db.DbManager;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.mvp.contract.common.UpZipContract;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.ZipUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for an UpZipView; it keeps no state of its own beyond the view reference held by
 * BasePresenter.
 */
public class UpZipPresenter extends BasePresenter<UpZipContract.UpZipView> implements UpZipContract.IUpZipPresenter {

    private static final String TAG = UpZipPresenter.class.getSimpleName();
    private static final int MAX_PROGRESS = 100;


    public UpZipPresenter(UpZipContract.UpZipView mView) {
        super(mView);
    }


    /**
     * 解压文件
     */
    @Override
    public void upZip(CacheBookEntity cacheBook, String outPath) {
        // All extraction and database work happens inside subscribe, so it runs only once the
        // stream is subscribed below. An exception thrown here goes to onError instead of reaching
        // the caller.
        Observable.create(new ObservableOnSubscribe<List<CacheBookEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CacheBookEntity>> emitter) throws Exception {
                boolean result = false;
                String fileName = cacheBook.getBookName();
                // Each book extracts into its own folder named after the book. For example,
                // outPath "cache" and book name "Foo" give "cache" + separator + "Foo".
                String outDir = outPath + File.separator + fileName;
                // The type is judged from the archive path. A path that is neither RAR nor ZIP
                // leaves result false and goes straight to the fallback below.
                if (CheckUtils.isRarBook(cacheBook.getZipPath())) {
                    //解压文件
                    result = ZipUtils.unRarFile(cacheBook.getZipPath(), outDir);
                } else if (CheckUtils.isZipBook(cacheBook.getZipPath())) {
                    result = ZipUtils.unZipFile(cacheBook.getZipPath(), outDir);
                }

                // If the typed extractor failed or no type matched, upCompress gets one more try
                // with the same path and folder. The stream ends with the missing-or-damaged
                // message only if that try also fails.
                if (!result) {
                    //解压失败
                    result = ZipUtils.upCompress(cacheBook.getZipPath(), outDir);
                    if (!result) {
                        emitter.onError(new Throwable("压缩文件不存在或已损坏，请检查文件"));
                        return;
                    }
                }

                File outFile = new File(outDir);
                // Even after a reported success, the output folder must exist; if it does not, the
                // same missing-or-damaged error is emitted.
                if (!outFile.exists()) {
                    emitter.onError(new Throwable("压缩文件不存在或已损坏，请检查文件"));
                } else {
                    //将解压的文件重新扫描并存入数据库
                    File[] files = outFile.listFiles();
                    // listFiles gives null when the path is not a readable directory. Both that
                    // case and an empty folder end with the extraction-failed error.
                    if (files == null || files.length <= 0) {
                        emitter.onError(new Throwable("解压失败"));
                    } else {
                        List<CacheBookEntity> subFiles = new ArrayList<>();
                        // With exactly one extracted file, no child entries are made. The original
                        // entry is pointed at that file, its sub-file count is set to 0 (the size
                        // of the still-empty list) and it is updated in place, so onNext then
                        // carries an empty list.
                        if (files.length == 1) {
                            cacheBook.setTxtPath(files[0].getAbsolutePath());
                            cacheBook.setSubFiles(subFiles.size());
                            DbManager.getInstance().getDaoSession().getCacheBookEntityDao().update(cacheBook);
                        } else {

                            // With two or more files, each top-level item of the folder becomes a
                            // new child record, directories included.
                            for (File sub : files) {
                                CacheBookEntity item = new CacheBookEntity();
                                // A null id marks the record as new for insertOrReplace, and
                                // parentId ties it to the original entry's id.
                                item.setId(null);
                                item.setAid(cacheBook.getAid());
                                item.setBookName(sub.getName());
                                item.setTxtPath(sub.getAbsolutePath());
                                item.setParentId(cacheBook.getId());
                                item.setLastPage(0);
                                item.setCreateTime(System.currentTimeMillis());
                                // The size is the item's length in bytes. Every child is tagged
                                // with a .txt extension and starts at page 0, whatever its real
                                // type.
                                item.setFileSize(sub.length());
                                item.setPathId("");
                                item.setExtension(".txt");
                                subFiles.add(item);
                                DbManager.getInstance().getDaoSession().getCacheBookEntityDao().insertOrReplace(item);
                            }
                        }

                        emitter.onNext(subFiles);
                    }
                }
            }
        }).compose(apply()).subscribe(new Observer<List<CacheBookEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<CacheBookEntity> list) {
                // Hands back the original entry, possibly updated with a text path, together with
                // the new child entries, which are empty in the single-file case.
                if (mView != null) {
                    mView.upZipSuccess(cacheBook, list);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The same message is logged under the class tag and then passed to the view.
                QLog.e(TAG, "解压进度" + e.getMessage());
                if (mView != null) {
                    mView.upZipError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
