/*
 * Shows update details (version, download size and release notes) in a centred dialog 80% of the
 * screen wide. The caller supplies a CheckUpdateDto and an OnUpdateListener through the setters
 * before initView runs. tvNegative dismisses the dialog and passes that same DTO to the listener,
 * while ivClose only dismisses.
 */
package com.norralor.loulanreader.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.dialog.BaseDialog;
import com.common.listener.SingleListener;
import com.common.utils.UiUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogUpdateBinding;
import com.norralor.loulanreader.model.dto.CheckUpdateDto;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.FileUtils;

public class UpdateDialog extends BaseDialog<DialogUpdateBinding> {
    private OnUpdateListener mOnUpdateListener;
    private CheckUpdateDto mCheckUpdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the fragment builds its dialog, so the untitled
        // DialogStyle applies to it.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    protected Class<DialogUpdateBinding> getBindingClass() {
        return DialogUpdateBinding.class;
    }

    @Override
    protected void initView() {
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        // The fragment-level setCancelable(false) also reaches the dialog and overrides the true
        // set just above, so the back key does not close it; closing is left to the two buttons
        // here.
        setCancelable(false);
        // For example, 864 pixels wide on a screen 1080 pixels wide.
        mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
        if (mCheckUpdate != null) {
            // With no update info, the content text keeps its layout default. Otherwise it reads
            // like "V2.0  " plus the formatted size, then a line break, then the notes converted
            // by getHtmlSpan.
            mBinding.tvContent.setText("V" + mCheckUpdate.getVersion() + "  " + FileUtils.getFormatSize(mCheckUpdate.getSize(), false) + "\n" + CheckUtils.getHtmlSpan(mCheckUpdate.getContent()));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvNegative.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnUpdateListener != null) {
                    mOnUpdateListener.onUpdate(mCheckUpdate);
                }
            }
        });
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
    }

    public OnUpdateListener getOnUpdateListener() {
        return mOnUpdateListener;
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        mOnUpdateListener = onUpdateListener;
    }

    public CheckUpdateDto getCheckUpdate() {
        return mCheckUpdate;
    }

    public void setCheckUpdate(CheckUpdateDto checkUpdate) {
        mCheckUpdate = checkUpdate;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }

    public interface OnUpdateListener {
        void onUpdate(CheckUpdateDto checkUpdateDto);
    }
}
