/*
 * Downloads one file from the builder's URL into dir/fileName with okdownload, shows progress in
 * the title and progress bar, and reports the result to an optional OnDownloadListener. The
 * download starts in bindData only when a non-empty URL is set. okdownload callbacks only build
 * Messages and post them to DownloadHandler, which updates the views or calls the listener and
 * then dismisses the dialog. onRelease cancels the running task and clears queued messages. Build
 * the dialog through Builder, which supplies every setting the download reads.
 */
package com.norralor.loulanreader.ui.dialog;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.dialog.BaseDialog;
import com.common.log.QLog;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogDownloadBinding;
import com.norralor.loulanreader.utils.NumberUtils;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 功能：弹出框
 * 文件名：DownloadDialog
 */
public class DownloadDialog extends BaseDialog<DialogDownloadBinding> {
    private final static int HANDLER_START = 1;
    private final static int HANDLER_PROGRESS = 2;
    private final static int HANDLER_SUCCESS = 3;
    private final static int HANDLER_CANCEL = 4;
    private final static int HANDLER_ERROR = 5;

    /**
     * Created together with the dialog object, so the no-argument Handler binds to the Looper of
     * the thread that builds the dialog, and all view updates and listener calls from the download
     * run on that thread.
     */
    private DownloadHandler mHandler = new DownloadHandler(this);

    /**
     * Static and holding only a weak reference, so queued messages do not keep a closed dialog
     * alive; each message turns one download event into a view change or a listener call.
     */
    static class DownloadHandler extends Handler {
        private WeakReference<DownloadDialog> mReference;

        public DownloadHandler(DownloadDialog reference) {
            mReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            DownloadDialog reference = mReference.get();
            if (reference == null) {
                // The dialog has already been collected, so every pending message is dropped
                // instead of being handled.
                removeCallbacksAndMessages(null);
                return;
            }
            switch (msg.what){
                case HANDLER_PROGRESS:
                    DownloadProgress progress = (DownloadProgress) msg.obj;
                    // The percentage is offset over total, e.g. current 512 and total 2048 give
                    // 25.0, which NumberUtils.formatDouble then turns into text.
                    reference.mBinding.tvTitle.setText("正在下载（"
                            + NumberUtils.formatDouble(progress.getCurrent() * 100.0f / progress.getTotal()) + "%/100%）");
                    // Both values are cast to int, and the bar's max is the total byte length, so
                    // progress is counted in bytes.
                    reference.updateProgress((int) progress.getCurrent(), (int) progress.getTotal());
                    break;
                case HANDLER_CANCEL:
                    // The listener is optional, and the dialog is dismissed whether or not one is
                    // set.
                    if(reference.mBuilder.mOnDownloadListener != null) {
                        reference.mBuilder.mOnDownloadListener.onCancel(reference);
                    }
                    reference.dismiss();
                    break;
                case HANDLER_ERROR:
                    String errorMsg = (String) msg.obj;
                    if(reference.mBuilder.mOnDownloadListener != null) {
                        reference.mBuilder.mOnDownloadListener.onError(reference, errorMsg);
                    }
                    reference.dismiss();
                    break;
                case HANDLER_SUCCESS:
                    String path = (String) msg.obj;
                    // Success is reported only when a path arrived, and then twice for the same
                    // download: first as a File, then as the path string.
                    if(reference.mBuilder.mOnDownloadListener != null && path != null) {
                        reference.mBuilder.mOnDownloadListener.onSuccess(reference, new File(path));
                        reference.mBuilder.mOnDownloadListener.onSuccess(reference, path);
                    }
                    reference.dismiss();
                    break;
            }
        }
    }

    private DownloadTask mDownloadTask;

    private DownloadDialog() {
    }

    /**
     * Truncates the fraction and leaves max unchanged, so the value is measured against whatever
     * max the last progress message set.
     */
    public void setProgress(double progress) {
        if (!isDetached()) {
            mBinding.progressBar.setProgress((int) progress);
        }
    }

    /**
     * The typed builder is kept here as well as in the base class so that url, dir, fileName,
     * deleteOldFile and the listener can be read.
     */
    private Builder mBuilder;

    public void setBuilder(Builder builder) {
        super.setBuilder(builder);
        this.mBuilder = builder;
    }

    @Override
    protected Class<DialogDownloadBinding> getBindingClass() {
        return DialogDownloadBinding.class;
    }

    @Override
    protected void initView() {
    }

    private void updateProgress(int progress, int max){
        mBinding.progressBar.setProgress(progress);
        mBinding.progressBar.setMax(max);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Without a builder or a URL the dialog is shown but nothing is downloaded.
        if (mBuilder != null && !TextUtils.isEmpty(mBuilder.mUrl)) {
            fileDownload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void fileDownload() {
        // dir must be set whenever a URL is, because its path is read here. With deleteOldFile
        // set, an existing file is removed so the download starts from nothing.
        File file = new File(mBuilder.mDir.getAbsolutePath() + File.separator + mBuilder.mFileName);
        if(mBuilder.mDeleteOldFile && file.exists()) {
            file.delete();
        }
        // 创建构造者
        DownloadTask.Builder builder = new DownloadTask.Builder(
                mBuilder.mUrl, mBuilder.mDir
        );
        // 设置任务属性
        builder.setFilename(mBuilder.mFileName)
                .setMinIntervalMillisCallbackProcess(30).setPreAllocateLength(true)
                .setSyncBufferIntervalMillis(30).setConnectionCount(1)
                .setFilenameFromResponse(false).setPassIfAlreadyCompleted(false);

        // The settings above space progress callbacks at least 30 ms apart, use one connection,
        // preallocate the file length, take the name from fileName rather than the response, and
        // download a finished file again instead of skipping it.
        DownloadTask task = builder.build();
        // Kept so onRelease can cancel it.
        mDownloadTask = task;
        // enqueue runs the download asynchronously. The listener does no view work itself; it only
        // posts messages to mHandler.
        task.enqueue(new DownloadListener1() {
            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                // 开始下载任务
            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                // 出错重试
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                // 从头开始下载 还是支持断点续传
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                // 下载中
                QLog.e("progress" + currentOffset + "  " + totalLength);
                Message message = Message.obtain();
                message.what = HANDLER_PROGRESS;
                // A new progress object is made for each callback, e.g. offset 512 of 2048 bytes.
                message.obj = new DownloadProgress(currentOffset, totalLength);
                mHandler.sendMessage(message);
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                // 结束了
                Message message = Message.obtain();
                // Success needs a COMPLETED cause and a file present on disk. Otherwise an error
                // is sent with the exception message, which may be null, or with the cause name.
                // A cancel without an exception sends nothing.
                if (cause.equals(EndCause.COMPLETED) && task.getFile() != null && task.getFile().exists()) {
                    // 下载完成
                    QLog.e("completed");
                    message.what = HANDLER_SUCCESS;
                    message.obj = task.getFile().getAbsolutePath();
                    mHandler.sendMessage(message);
                }else if (realCause != null || cause != EndCause.CANCELED){
                    message.what = HANDLER_ERROR;
                    message.obj = realCause != null ? realCause.getMessage() : cause.name();
                    mHandler.sendMessage(message);
                }
            }
        });
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // A cancel ends the task with CANCELED and no exception, for which taskEnd sends nothing.
        // Clearing the handler then drops any progress messages still queued.
        if (mDownloadTask != null) {
            mDownloadTask.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The pair carried in msg.obj for one progress message: bytes received so far and the total
     * length.
     */
    class DownloadProgress {
        long current;
        long total;

        public DownloadProgress(long current, long total) {
            this.current = current;
            this.total = total;
        }

        public long getCurrent() {
            return current;
        }

        public void setCurrent(long current) {
            this.current = current;
        }

        public long getTotal() {
            return total;
        }

        public void setTotal(long total) {
            this.total = total;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_download;
    }

    /**
     * Gathers the download settings. build creates the dialog and hands it this builder, and
     * bindData reads the settings later when it starts the download.
     */
    public static class Builder extends BaseDialog.Builder<DownloadDialog.Builder> {

        private String mUrl, mFileName;
        private File mDir;
        private boolean mDeleteOldFile;
        private OnDownloadListener mOnDownloadListener;


        public Builder() {
        }

        public Builder url(String url) {
            this.mUrl = url;
            return this;
        }

        public Builder dir(File dir) {
            this.mDir = dir;
            return this;
        }

        public Builder fileName(String fileName) {
            this.mFileName = fileName;
            return this;
        }

        public Builder deleteOldFile(boolean deleteOldFile) {
            this.mDeleteOldFile = deleteOldFile;
            return this;
        }

        public Builder addListener(OnDownloadListener listener) {
            this.mOnDownloadListener = listener;
            return this;
        }

        @Override
        public DownloadDialog build() {
            DownloadDialog dialog = new DownloadDialog();
            dialog.setBuilder(this);
            return dialog;
        }
    }

    /**
     * Both onSuccess overloads fire for one finished download. Each callback here runs just before
     * the dialog dismisses itself.
     */
    public interface OnDownloadListener {
        void onSuccess(DownloadDialog dialog, File file);
        void onSuccess(DownloadDialog dialog, String file);
        void onCancel(DownloadDialog dialog);
        void onError(DownloadDialog dialog, String error);
    }
}
