/*
 * Modal dialog that scans storage for book files through ScanBookPresenter and reports what it
 * collects. createPresenter registers the presenter, and bindData starts the scan from mRootFile.
 * Each scanBooksProcess callback appends a file to mFiles and refreshes the count text. Success or
 * the stop button dismisses the dialog and hands the accumulated list to OnScanListener. An error
 * dismisses it and shows the message without calling the listener. setRootFile must be called
 * before bindData for the chosen root to be scanned.
 */
package com.norralor.loulanreader.ui.dialog;

import android.os.Environment;
import android.view.View;
import android.view.WindowManager;

import com.common.base.dialog.BaseMvpDialog;
import com.common.base.presenter.BasePresenter;
import com.common.listener.SingleListener;
import com.common.utils.UiUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogScanBinding;
import com.norralor.loulanreader.mvp.contract.mine.ScanBookContract;
import com.norralor.loulanreader.mvp.presetner.mine.ScanBookPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScanBookDialog extends BaseMvpDialog<DialogScanBinding> implements ScanBookContract.ScanBookView {

    private OnScanListener mOnScanListener;
    private ScanBookPresenter mPresenter;
    /**
     * Grows during the scan; the listener receives this same list instance, not a copy.
     */
    private List<File> mFiles = new ArrayList<>();
    /**
     * Default scan root is the external storage directory, used unless setRootFile supplies a
     * non-null file.
     */
    private File mRootFile = Environment.getExternalStorageDirectory();

    public ScanBookDialog() {
    }

    @Override
    protected Class<DialogScanBinding> getBindingClass() {
        return DialogScanBinding.class;
    }

    @Override
    protected void initView() {
        //设置不可取消（点击外部和点击返回键都不能取消）
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        //设置窗口大小
        mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.8f),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.btnStop.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The presenter is stopped first, then the partial list gathered so far is passed
                // to the listener.
                mPresenter.stop();
                dismiss();

                if (mOnScanListener != null) {
                    mOnScanListener.onStop(mFiles);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The scan starts when the base class runs bindData, using whatever mRootFile holds at
        // that moment.
        mPresenter.scanBooks(mRootFile);
    }

    /**
     * @return the OnScanListener
     */
    public OnScanListener getOnScanListener() {
        return mOnScanListener;
    }

    /**
     * @param mOnScanListener the mOnScanListener to set
     */
    public void setOnScanListener(OnScanListener mOnScanListener) {
        this.mOnScanListener = mOnScanListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_scan;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Assigns the field and registers it with the base in one expression, so bindData and the
        // stop button can use it.
        presenters.add(mPresenter = new ScanBookPresenter(this));
    }

    @Override
    public void scanBooksProcess(File dest) {
        mFiles.add(dest);
        // The count shown is the list size after adding, for example 3 when the third file
        // arrives.
        mBinding.tvContent.setText(String.format(mContext.getString(R.string.text_scan_tips),mFiles.size()));
    }

    @Override
    public void scanBooksSuccess() {
        dismiss();
        if (mOnScanListener != null) {
            mOnScanListener.onStop(mFiles);
        }
    }

    @Override
    public void scanBooksError(String msg) {
        // Unlike success or stop, an error does not call onStop, so files found before the error
        // are not delivered.
        dismiss();
        showError(msg);
    }

    public interface OnScanListener {
        void onStop(List<File> files);
    }

    /**
     * @return the RootFile
     */
    public File getRootFile() {
        return mRootFile;
    }

    /**
     * @param mRootFile the mRootFile to set
     */
    public void setRootFile(File mRootFile) {
        // A null root is ignored, and the previous root is kept.
        if (mRootFile == null) {
            return;
        }
        this.mRootFile = mRootFile;
    }
}
