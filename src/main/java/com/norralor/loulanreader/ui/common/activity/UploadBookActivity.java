/*
 * Lets the user pick a book file and upload it. A tap on the upload image asks for storage
 * permissions and then opens the system content picker. The returned Uri is turned into a file
 * path; if that file exists, its name is shown and UploadBookPresenter uploads it. Upload progress
 * drives the progress bar, and a successful upload triggers analyse on the file name. A successful
 * analysis opens PostBookActivity with the subject and author it found, then this screen closes.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.log.QLog;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityUploadBookBinding;
import com.norralor.loulanreader.model.dto.UploadBookDto;
import com.norralor.loulanreader.mvp.contract.common.UploadBookContract;
import com.norralor.loulanreader.mvp.presetner.common.UploadBookPresenter;
import com.norralor.loulanreader.utils.GetFilePathFromUri;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.util.List;

/**
 * 添加电子书
 */
public class UploadBookActivity extends BaseMvpActivity<ActivityUploadBookBinding> implements UploadBookContract.UploadBookView {

    /**
     * Request code that onActivityResult matches to recognise the picker's result among other
     * results.
     */
    private static final int REQUEST_SELECT_FILE = 2;

    private UploadBookPresenter mUploadBookPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UploadBookActivity.class));
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mUploadBookPresenter = new UploadBookPresenter(this));
    }

    @Override
    protected Class<ActivityUploadBookBinding> getBindingClass() {
        return ActivityUploadBookBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_book;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFile();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("上传附件");
    }

    /**
     * 选择文件
     */
    private void selectFile() {
        PermissionX.init(UploadBookActivity.this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                // The picker opens only when both permissions are granted; if any is denied, an
                // error shows and nothing else happens.
                if (allGranted) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        startActivityForResult(intent, REQUEST_SELECT_FILE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showError("没有读写权限");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result Intent is ignored, and the screen stays unchanged.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                case REQUEST_SELECT_FILE:
                    String filepath = GetFilePathFromUri.getFileAbsolutePath(mContext, data.getData());
                    QLog.e("TAG", "选择的文件路径：" + filepath);
                    // A null or empty path, or a path to a file that does not exist, ends the flow
                    // silently with no upload and no message.
                    if (!TextUtils.isEmpty(filepath)) {
                        File file = new File(filepath);
                        if (file.exists()) {
                            mBinding.tvBookName.setText(file.getName());
                            mUploadBookPresenter.upload(file);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void uploadSuccess(File file) {
        // Only the uploaded file's name, not the File itself, is passed on to the analysis step.
        mUploadBookPresenter.analyse(file.getName());
    }

    @Override
    public void uploadError(String e) {
        showError(e);
        // After an error the bar is reset to empty on a 0 to 100 scale, ready for another attempt.
        mBinding.progress.setProgress(0);
        mBinding.progress.setMax(100);
    }

    @Override
    public void uploadProgress(long current, long total) {
        // The long byte counts are cast to int for the ProgressBar, and max is set to total so the
        // bar fills as current approaches it. For example, current 512 of total 2048 shows a
        // quarter.
        mBinding.progress.setProgress((int) current);
        mBinding.progress.setMax((int) total);
    }

    @Override
    public void analyseSuccess(UploadBookDto uploadBookDto) {
        PostBookActivity.start(mContext, uploadBookDto.getSubject(), uploadBookDto.getAuthor());
        finish();
    }

    @Override
    public void analyseError(String e) {
    }
}
