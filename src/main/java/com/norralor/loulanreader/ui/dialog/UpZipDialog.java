/*
 * Runs an unzip of a cached book through UpZipPresenter while showing its progress, then closes. A
 * Builder collects the source entity, the output path and an OnUpZipListener, and build hands
 * itself to the new dialog. bindData starts the presenter with those values. The presenter's
 * callbacks then move the progress bar, or dismiss and report the result to the listener, or show
 * an error and dismiss.
 */
package com.norralor.loulanreader.ui.dialog;

import com.common.base.dialog.BaseDialog;
import com.common.base.dialog.BaseMvpDialog;
import com.common.base.presenter.BasePresenter;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogUpZipBinding;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.mvp.contract.common.UpZipContract;
import com.norralor.loulanreader.mvp.presetner.common.UpZipPresenter;

import java.util.List;

public class UpZipDialog extends BaseMvpDialog<DialogUpZipBinding> implements UpZipContract.UpZipView {
    /**
     * Kept next to the base builder so the dialog can reach the unzip-specific fields; setBuilder
     * fills both.
     */
    Builder mBuilder;
    private UpZipPresenter mPresenter;

    public void setBuilder(Builder builder) {
        super.setBuilder(builder);
        this.mBuilder = builder;
    }

    @Override
    protected Class<DialogUpZipBinding> getBindingClass() {
        return DialogUpZipBinding.class;
    }

    @Override
    protected void initView() {
        // Progress values are read on a 0 to 100 scale, i.e. as percentages.
        mBinding.progressBar.setMax(100);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Without a builder no unzip starts, and the dialog stays open on an empty bar. mPresenter
        // must already have been set by createPresenter when this runs.
        if (mBuilder != null) {
            mPresenter.upZip(mBuilder.mFile, mBuilder.mOutFile);
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenterList) {
        mPresenterList.add(mPresenter = new UpZipPresenter(this));
    }

    public interface OnUpZipListener {
        void onSuccess(CacheBookEntity cacheBookEntity, List<CacheBookEntity> books);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private CacheBookEntity mFile;
        private String mOutFile;
        private OnUpZipListener mOnUpZipListener;

        public Builder file(CacheBookEntity file) {
            mFile = file;
            return this;
        }

        public Builder setOnUpZipListener(OnUpZipListener onUpZipListener) {
            mOnUpZipListener = onUpZipListener;
            return this;
        }

        public Builder outFile(String file) {
            mOutFile = file;
            return this;
        }

        @Override
        public UpZipDialog build() {
            UpZipDialog dialog = new UpZipDialog();
            dialog.setBuilder(this);
            return dialog;
        }
    }

    @Override
    public void upZipSuccess(CacheBookEntity fileBook, List<CacheBookEntity> fileBooks) {
        dismiss();
        // mBuilder is read without a null check; it is always set when bindData has started the
        // unzip.
        if (mBuilder.mOnUpZipListener != null) {
            mBuilder.mOnUpZipListener.onSuccess(fileBook, fileBooks);
        }
    }

    @Override
    public void upZipError(String error) {
        // The error is shown before the dialog is dismissed.
        showError(error);
        dismiss();
    }

    @Override
    public void upZipProgress(int progress) {
        mBinding.progressBar.setProgress(progress);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_up_zip;
    }
}
