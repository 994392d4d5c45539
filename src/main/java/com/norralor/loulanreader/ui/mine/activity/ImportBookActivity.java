/*
 * Lets the user pick book files from device storage and import them, either by browsing folders or
 * from a scan result. Browsing starts at the external storage root. Each folder change updates
 * mPath and asks the presenter for a listing, which arrives in fileListSuccess and replaces the
 * adapter data. The scan dialog's onStop switches the list into scan-result mode (mScanned); there
 * folders do not open, and "取消" or Back returns to the browsed folder. Import sends the selected
 * entries to the presenter, and importBookSuccess shows a summary dialog when at least one book
 * succeeded.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.dialog.ConfirmDialog;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityImportBookBinding;
import com.norralor.loulanreader.model.bean.ImportResultBean;
import com.norralor.loulanreader.model.dto.FileDto;
import com.norralor.loulanreader.mvp.contract.mine.ImportBookContract;
import com.norralor.loulanreader.mvp.presetner.mine.ImportBookPresenter;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.ui.dialog.ScanBookDialog;
import com.norralor.loulanreader.ui.mine.adapter.ImportAdapter;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 导入书本
 */
public class ImportBookActivity extends BaseMvpActivity<ActivityImportBookBinding>
        implements ImportBookContract.ImportBookView {
    private ImportAdapter mImportAdapter;
    /**
     * Set once in initData. Neither the up-level button nor Back moves above this folder.
     */
    private File mRootPath;                     /*手机文件根目录*/
    /**
     * Folder currently being browsed. Scan mode leaves it unchanged, so cancelScan can list it
     * again.
     */
    private File mPath;
    private ImportBookPresenter mImportBookPresenter;
    /**
     * True while the list shows scan results instead of a folder listing.
     */
    private boolean mScanned;                   /*是否扫描过文件*/

    public static void start(Context context) {
        context.startActivity(new Intent(context, ImportBookActivity.class));
    }

    @Override
    protected Class<ActivityImportBookBinding> getBindingClass() {
        return ActivityImportBookBinding.class;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mImportBookPresenter = new ImportBookPresenter(this);
        presenters.add(mImportBookPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_import_book;
    }

    @Override
    protected void init(Bundle instance) {
        super.init(instance);
        setTitleText("导入书籍");
        setRightText("扫描");
    }

    @Override
    protected void initView() {
        super.initView();
        mImportAdapter = new ImportAdapter(mContext);
        mBinding.rvList.setAdapter(mImportAdapter);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvList.addItemDecoration(new ListDividerDecoration(0.5F, AppUtils.getColor(R.color.colorCCCCCC)));
    }

    @Override
    protected void onRightTextClicked(View view) {
        super.onRightTextClicked(view);
        // In scan mode the right action ends the scan view and returns to browsing instead of
        // opening another scan.
        if (mScanned) {
            cancelScan();
            return;
        }
        // The label flips to "取消" before the dialog opens. The dialog receives the current folder
        // and reports back through mScanListener.
        setRightText("取消");
        //扫描书籍
        DialogManager.showScanBookDialog(getSupportFragmentManager(), mPath, mScanListener);
    }

    /**
     * 停止扫描
     */
    private void cancelScan() {
        setRightText("扫描");
        mScanned = false;
        // Reloads the listing of the folder open before the scan, and restores the path text and
        // up-level button that onStop replaced and hid.
        mImportBookPresenter.fileList(mPath);
        mBinding.tvPath.setText(mPath.getAbsolutePath());
        mBinding.tvPreLevel.setVisibility(View.VISIBLE);
    }

    /**
     * Walks every adapter item by index and keeps those with the select flag set. Returns an empty
     * list when nothing is selected.
     */
    private List<FileDto> getSelectedData() {
        List<FileDto> list = new ArrayList<>();
        for (int i = 0; i < mImportAdapter.getData().size(); i++) {
            FileDto dto = mImportAdapter.getItem(i);
            if (dto.isSelect()) {
                list.add(dto);
            }
        }
        return list;
    }

    @Override
    protected void initListener() {
        super.initListener();
        //上一级
        mBinding.tvPreLevel.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Moves up only when a parent exists and the current folder is not the root. For
                // example, at the storage root it just shows "已经到根目录了".
                if (mPath != null && mPath.getParentFile() != null && !mRootPath.equals(mPath)) {
                    mPath = mPath.getParentFile();
                    mImportBookPresenter.fileList(mPath);
                    mBinding.tvPath.setText(mPath.getAbsolutePath());
                } else {
                    showError("已经到根目录了");
                }
            }
        });
        //列表点击
        mImportAdapter.setOnItemClickListener(new OnItemClickListener<FileDto>() {
            @Override
            public void onItemClicked(List<FileDto> data, int position) {
                FileDto dto = data.get(position);
                // Tapping a file toggles its selection. The right action also switches to "取消".
                if (dto.getFile().isFile()) {           //文件
                    dto.setSelect(!dto.isSelect());
                    mImportAdapter.notifyItemChanged(position);
                    setRightText("取消");
                    return;
                }
                // Folder taps are ignored while scan results are shown; otherwise the tapped
                // folder becomes mPath and is listed.
                if (dto.getFile().isDirectory() && !mScanned) {   //文件夹
                    mPath = dto.getFile();
                    mImportBookPresenter.fileList(mPath);
                    mBinding.tvPath.setText(mPath.getAbsolutePath());
                }
            }
        });
        //导入书籍
        mBinding.tvImport.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                List<FileDto> list = getSelectedData();
                mImportBookPresenter.importBook(list);
            }
        });
    }

    @Override
    public void onBackPressed() {
        //返回上一级目录
        if (mScanned) {
            cancelScan();
            return;
        }
        // Same root check as the up-level button, but comparing absolute paths. At the root, Back
        // falls through to the default behaviour and leaves the activity.
        if (mPath != null && mPath.getParentFile() != null && !mRootPath.getAbsolutePath().equals(mPath.getAbsolutePath())) {
            mPath = mPath.getParentFile();
            mBinding.tvPath.setText(mPath.getAbsolutePath());
            mImportBookPresenter.fileList(mPath);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The start folder and the root both come from the external storage directory, so browsing
        // begins at the root.
        mPath = Environment.getExternalStorageDirectory();
        mRootPath = mPath;
        mImportBookPresenter.fileList(mPath);
        mBinding.tvPath.setText(mPath.getAbsolutePath());
    }

    /**
     * Called when the scan dialog stops. It wraps each found file as an unselected entry and
     * replaces the list with them, so earlier selections are dropped.
     */
    private ScanBookDialog.OnScanListener mScanListener = new ScanBookDialog.OnScanListener() {
        @Override
        public void onStop(List<File> files) {
            mScanned = true;
            mBinding.tvPath.setText("扫描结果：" + files.size() + "个文件");
            mBinding.tvPreLevel.setVisibility(View.GONE);
            mImportAdapter.setData(getFiles(files), true);
        }
    };

    private List<FileDto> getFiles(List<File> list) {
        List<FileDto> fileDtos = new ArrayList<>();
        for (File file : list) {
            fileDtos.add(new FileDto(file, false));
        }
        return fileDtos;
    }

    @Override
    public void fileListSuccess(List<FileDto> dto) {
        mImportAdapter.setData(dto, true);
    }

    @Override
    public void fileListError(String message) {
        showError(message);
    }

    @Override
    public void importBookSuccess(ImportResultBean bean) {
        // A result with zero successes is reported as a failure. Otherwise the dialog shows both
        // the success and failure counts.
        if (bean.getSuccessCount() > 0) {
            DialogManager.showImportDialog(getSupportFragmentManager(), bean.getSuccessCount(), bean.getFailureCount(), new ConfirmDialog.OnNegativeClickListener() {
                @Override
                public void onNegativeClick(ConfirmDialog dialog, View view) {
                    // The dialog's negative button posts a sticky "showBookcase" event and closes
                    // this screen.
                    EventManager.postSticky(new Event("showBookcase"));
                    finish();
                }
            });
            return;
        }
        showError("导入失败");
    }

    @Override
    public void importBookError(String message) {
        // The message passed in is ignored and a fixed failure text is shown.
        showError("导入失败");
    }
}
