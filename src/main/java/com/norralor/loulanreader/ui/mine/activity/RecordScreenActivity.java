/*
 * Uploads a screen recording and submits it with a bug description as feedback. Tapping upload
 * asks QiNiuPresenter for upload credentials. On success, getQiNiuInfoSuccess stores them in
 * mQiNiu and calls selectFile, which requests storage permissions and opens the system picker.
 * onActivityResult resolves the picked file to a path and uploads it through the Qiniu SDK
 * handlers using the stored token. A completed upload turns url from the bare prefix into prefix
 * plus file key. The commit button sends that url with the description through FeedbackPresenter
 * and closes the screen on success.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.log.QLog;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityRecordScreenBinding;
import com.norralor.loulanreader.model.dto.FeedbackClassifyDto;
import com.norralor.loulanreader.model.dto.QiNiuDto;
import com.norralor.loulanreader.mvp.contract.mine.FeedbackContract;
import com.norralor.loulanreader.mvp.contract.mine.QiNiuContract;
import com.norralor.loulanreader.mvp.presetner.mine.FeedbackPresenter;
import com.norralor.loulanreader.mvp.presetner.mine.QiNiuPresenter;
import com.norralor.loulanreader.utils.GetFilePathFromUri;
import com.norralor.loulanreader.utils.QiNiuManager;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressBytesHandler;
import com.qiniu.android.utils.LogUtil;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 *
 * 上传屏幕录制的视频
 * */
public class RecordScreenActivity extends BaseMvpActivity<ActivityRecordScreenBinding> implements QiNiuContract.QiNiuView, FeedbackContract.FeedbackView {
    public static void start(Context context) {
        context.startActivity(new Intent(context, RecordScreenActivity.class));
    }

    private QiNiuPresenter mQiNiuPresenter;
    private FeedbackPresenter mFeedbackPresenter;

    /**
     * Credentials from the latest request, reset to null when that request fails. onActivityResult
     * drops the picked file while this is null, because there is no token to upload with.
     */
    private QiNiuDto mQiNiu;

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        mQiNiuPresenter = new QiNiuPresenter(this);
        mFeedbackPresenter = new FeedbackPresenter(this);
        mPresenters.add(mQiNiuPresenter);
        mPresenters.add(mFeedbackPresenter);
    }

    @Override
    protected Class<ActivityRecordScreenBinding> getBindingClass() {
        return ActivityRecordScreenBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("上传屏幕录制视频 提交BUG");
    }

    // 视频地址前缀，上传成功后拼接文件 key
    private static final String VIDEO_HOST = "http://video.sample-books.example/";

    /**
     * Holds just the prefix until an upload completes, so committing before then sends the prefix
     * alone. Each successful upload overwrites it.
     */
    private String url = VIDEO_HOST;

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Credentials are fetched again on every tap, and the picker opens only from the
                // success callback. This way a token is stored before a file can come back.
                mQiNiuPresenter.getQiNiuInfo();
            }
        });

        mBinding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the description is required. The video url goes out in whatever state it is
                // in.
                if (TextUtils.isEmpty(mBinding.etFeedback.getText().toString())) {
                    showError("请输入描述");
                    return;
                }
                // The leading fixed arguments and the two empty strings are passed as they stand.
                // The last argument is the current url.
                mFeedbackPresenter.sendFeedback("8", "bug反馈录屏", mBinding.etFeedback.getText().toString(), "", "", url);
            }
        });

    }

    /**
     * Has the same value as the literal 1 that selectFile passes to startActivityForResult, so
     * picker results land in this case.
     */
    private static final int REQUEST_SELECT_FILE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, is ignored without any message.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case REQUEST_SELECT_FILE: {
                    // Converts the content Uri into a file-system path. An empty result means the
                    // Uri could not be resolved, so the upload is skipped.
                    String path = GetFilePathFromUri.getFileAbsolutePath(mContext, data.getData());
                    QLog.e("TAG", "选择的文件路径：" + path);
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    File mFile = new File(path);
                    if (!mFile.exists()) {
                        return;
                    }
                    if (mQiNiu == null) {
                        return;
                    }
                    // The file's own name is passed as the key. The key handed back to complete is
                    // what gets appended to VIDEO_HOST.
                    QiNiuManager
                            .getManager()
                            .upload(mFile, mFile.getName(), mQiNiu.getToken(), new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    // A null error marks success. Example: a key "rec.mp4" makes
                                    // url VIDEO_HOST followed by "rec.mp4", and the upload button
                                    // then reads "上传完成".
                                    if (info.error == null) {
                                        showSuccess("上传成功");
                                        url = VIDEO_HOST + key;
                                        QLog.e("TAG", "七牛地址：" + url);
                                        mBinding.tvUpload.setText("上传完成");
                                    } else {
                                        showError(info.error);
                                    }
                                    LogUtil.e("TAG", "上传返回：" + key + "     " + info.toString() + "       " + response);
                                }
                            }, new UpProgressBytesHandler() {
                                // The progress callbacks show nothing to the user; the byte-based
                                // one only logs the key.
                                @Override
                                public void progress(String key, double percent) {
                                }

                                @Override
                                public void progress(String key, long uploadBytes, long fileSize) {
                                    Log.e("TAG", key);
                                }
                            });
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Both storage permissions must be granted. If either is denied, an error is shown and the
     * picker does not open.
     */
    private void selectFile() {
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(final boolean allGranted, final List<String> grantedList, final List<String> deniedList) {
                        if (allGranted) {
                            try {
                                // 使用系统文件管理器选择文件
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.setType("*/*");// 设置类型
                                startActivityForResult(intent, 1);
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
    protected int getLayoutId() {
        return R.layout.activity_record_screen;
    }

    @Override
    public void getQiNiuInfoSuccess(QiNiuDto mQiNiuDto) {
        mQiNiu = mQiNiuDto;
        selectFile();
    }

    @Override
    public void getQiNiuInfoError(String mMessage) {
        mQiNiu = null;
        showError(mMessage);
    }

    /**
     * Both classify callbacks are required by FeedbackView and are left empty. This screen calls
     * only sendFeedback.
     */
    @Override
    public void getFeedbackClassifySuccess(List<FeedbackClassifyDto> mData) {

    }

    @Override
    public void getFeedbackClassifyError(String mMessage) {

    }

    @Override
    public void sendFeedbackSuccess() {
        showSuccess("提交成功");
        finish();
    }

    @Override
    public void sendFeedbackError(String mMessage) {
        showError(mMessage);
    }
}
