/*
 * A centred dialog that hosts an UploadPresenter and relays its results to an OnUploadListener set
 * by the caller. The success and error callbacks pass straight through to the listener, and the
 * success message is dropped. Neither callback closes the dialog here.
 */
package com.norralor.loulanreader.ui.dialog;

import android.view.Gravity;

import com.common.base.dialog.BaseMvpDialog;
import com.common.base.presenter.BasePresenter;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogUploadBinding;
import com.norralor.loulanreader.mvp.contract.common.UploadContract;
import com.norralor.loulanreader.mvp.presetner.common.UploadPresenter;

import java.util.List;

public class UploadDialog extends BaseMvpDialog<DialogUploadBinding> implements UploadContract.UploadView {
    private UploadPresenter mUploadPresenter;
    /**
     * Optional; while it is null, upload results reach no one.
     */
    private OnUploadListener mOnUploadListener;

    @Override
    protected Class<DialogUploadBinding> getBindingClass() {
        return DialogUploadBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setGravity(Gravity.CENTER);
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenterList) {
        // The presenter is created with this dialog as its view, so its upload callbacks land in
        // the methods below.
        mPresenterList.add(mUploadPresenter = new UploadPresenter(this));
    }

    @Override
    public void uploadSuccess(String msg) {
        if (mOnUploadListener != null) {
            mOnUploadListener.onSuccess();
        }
    }

    @Override
    public void uploadError(String msg) {
        if (mOnUploadListener != null) {
            mOnUploadListener.onError(msg);
        }
    }

    @Override
    public void uploadProgress(long progress, long total) {

    }

    public OnUploadListener getOnUploadListener() {
        return mOnUploadListener;
    }

    public void setOnUploadListener(OnUploadListener onUploadListener) {
        mOnUploadListener = onUploadListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_upload;
    }

    public interface OnUploadListener {
        void onSuccess();

        void onError(String error);

        void onComplete();
    }
}
