/*
 * Backs the import-book screen: fileList lists one directory for browsing, and importBook records
 * the chosen files as cache-book rows. Each method builds an RxJava Observable whose subscribe
 * body does the file or database work. The Observable goes through the inherited apply()
 * transformer, and its one emitted result goes to mView callbacks, each guarded against a null
 * view. fileList returns FileDto wrappers made by getFiles, and importBook consumes such FileDto
 * lists and turns each entry into an entity through getDownloadFile. The class keeps no state of
 * its own beyond the view held by BasePresenter.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import android.os.Environment;

import com.common.base.presenter.BasePresenter;
import com.norralor.loulanreader.model.bean.ImportResultBean;
import com.norralor.loulanreader.model.db.DbManager;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.dto.FileDto;
import com.norralor.loulanreader.mvp.contract.mine.ImportBookContract;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 导入书籍
 */

public class ImportBookPresenter extends BasePresenter<ImportBookContract.ImportBookView> implements ImportBookContract.IImportBookPresenter {

    private static final String TAG = ImportBookPresenter.class.getSimpleName();

    public ImportBookPresenter(ImportBookContract.ImportBookView view) {
        super(view);
    }

    @Override
    //获取传入目录下的文件、文件夹（不含隐藏文件），文件夹排在前
    public void fileList(final File parentDir) {
        // A null directory is rejected before any Observable is built, so the view gets this error
        // straight from the calling thread.
        if (parentDir == null) {
            mView.fileListError("没有子目录");
            return;
        }
        Observable.create(new ObservableOnSubscribe<List<FileDto>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FileDto>> emitter) throws Exception {
                // Hidden entries are dropped at listing time, so they never reach the split, the
                // sort or the view.
                final File[] files = parentDir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        return !file.isHidden();//文件过滤器
                    }
                });
                // File.listFiles returns null when the path is not a readable directory, and that
                // case becomes an error; an empty directory gives an empty array and so an empty
                // list is emitted.
                if (files == null) {
                    emitter.tryOnError(new Exception("没有子目录"));
                } else {
                    List<File> fileList = new ArrayList<>(Arrays.asList(files));
                    List<File> dirList = new ArrayList<>();
                    // Directories are moved out of fileList in place, and after each removal the
                    // index steps back so the element that slid into slot i is still checked.
                    // Example: for [a/, b/, c.txt], a/ is removed at i=0, i drops to -1 and
                    // returns to 0, and b/ is examined next.
                    for (int i = 0; i < fileList.size(); i++) {
                        if (fileList.get(i).isDirectory()) {
                            dirList.add(fileList.get(i));//如果是文件夹，添加到文件夹集合
                            fileList.remove(i);
                            --i;
                        }
                    }
                    // File.compareTo compares pathnames, case-sensitively on Android, so each
                    // group is ordered by path; siblings share one parent, so this is name order.
                    Collections.sort(dirList);//集合排序(文件夹集合和文件集合)
                    Collections.sort(fileList);
                    dirList.addAll(fileList);//合成一个集合，文件夹集合排列在前
                    // The stream emits this one list, folders first and then files, and sends no
                    // completion signal.
                    emitter.onNext(getFiles(dirList));
                }
            }
        }).compose(apply()).subscribe(new Observer<List<FileDto>>() {
            @Override
            public void onNext(List<FileDto> fileDtos) {
                if (mView != null) {
                    mView.fileListSuccess(fileDtos);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors reach the view as Throwable.toString, which puts the exception class name
                // before the message.
                if (mView != null) {
                    mView.fileListError(e.toString());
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

    /**
     * Adds one cache-book row per selected file and counts an insert as a success only when the
     * returned row id is positive; a file that CheckUtils.isBook rejects is a failure. An empty
     * selection is reported without touching the database. A null list throws
     * NullPointerException here.
     */
    @Override
    public void importBook(final List<FileDto> selectedData) {
        if (selectedData.isEmpty()) {
            if (mView != null) {
                mView.importBookError("请选择导入的文件");
            }
            return;
        }
        Observable.create(new ObservableOnSubscribe<ImportResultBean>() {
            @Override
            public void subscribe(ObservableEmitter<ImportResultBean> emitter) throws Exception {
                //创建实体类，用来存储是否导入成功的数据
                ImportResultBean resultBean = new ImportResultBean();
                for (FileDto dto : selectedData) {
                    //向缓存中心加入数据库，
                    long rowId = CheckUtils.isBook(dto.getFile())
                            ? DbManager.getInstance().getDaoSession().getCacheBookEntityDao().insert(getDownloadFile(dto)) : 0;
                    if (rowId > 0) {//插入数据库成功
                        resultBean.setSuccessCount(resultBean.getSuccessCount() + 1);
                    } else {//插入数据库失败
                        resultBean.setFailureCount(resultBean.getFailureCount() + 1);
                    }
                }
                // One summary is emitted after the whole loop. Starting from the bean's initial
                // counts, three files with two inserted and one rejected by isBook add 2 to
                // successCount and 1 to failureCount.
                emitter.onNext(resultBean);
            }
        }).compose(apply()).subscribe(new Observer<ImportResultBean>() {
            @Override
            public void onNext(ImportResultBean importResultBean) {
                if (mView != null) {
                    mView.importBookSuccess(importResultBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.fileListError(e.toString());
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

    /**
     * Builds the entity from the file name, its absolute path, the size from
     * FileUtils.getFileSize, the current time in milliseconds and the result of
     * FileUtils.getExtensionName. These are passed in that order to the five-argument
     * CacheBookEntity constructor.
     */
    private CacheBookEntity getDownloadFile(FileDto file) {
        String name = file.getFile().getName();
        String txtPath = file.getFile().getAbsolutePath();
        long size = FileUtils.getFileSize(file.getFile());
        String chapterUrl = FileUtils.getExtensionName(file.getFile());
        return new CacheBookEntity(name, txtPath, size, System.currentTimeMillis(), chapterUrl);
    }

    /**
     * Wraps each File in a FileDto with false as the second argument and keeps the input order, so
     * the folders-first order from fileList survives.
     */
    private List<FileDto> getFiles(List<File> files) {
        List<FileDto> fileDtos = new ArrayList<>();
        for (File file : files) {
            fileDtos.add(new FileDto(file, false));
        }
        return fileDtos;
    }

    private void scanBook(ObservableEmitter<File> emitter) {
        File sdCard = Environment.getExternalStorageDirectory();//获取SDcard上的book
        getFileList(sdCard, emitter);
    }

    private void getFileList(File path, ObservableEmitter<File> emitter) {//递归获取指定路径下的书籍文件
        if (path == null || path.isHidden()) {
            return;
        }
        File[] files = path.listFiles();
        for (File file : files) {
            if (file.isHidden()) {
                continue;
            }
            if (file.isDirectory()) {
                getFileList(file, emitter);
            } else if (file.isFile() && CheckUtils.isBook(file)) {
                emitter.onNext(file);
            }
        }
    }
}
