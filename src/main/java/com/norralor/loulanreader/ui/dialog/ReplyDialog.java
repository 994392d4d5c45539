/*
 * Bottom dialog with a text box for writing a reply. Cancel just dismisses it. Commit dismisses it
 * and, when a listener is set and CheckUtils does not report the text as empty, passes the text to
 * onReply. Both click handlers are wired in initView rather than initListener.
 */
package com.norralor.loulanreader.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.common.base.dialog.BaseDialog;
import com.common.listener.SingleListener;
import com.common.utils.UiUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogReplyBinding;
import com.norralor.loulanreader.utils.CheckUtils;

public class ReplyDialog extends BaseDialog<DialogReplyBinding> {

    private OnReplyListener mOnReplyListener;

    @Override
    protected Class<DialogReplyBinding> getBindingClass() {
        return DialogReplyBinding.class;
    }

    @Override
    protected void initView() {
        // Back key and an outside tap both close the dialog.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        // Full width with a fixed height of 240dp, for example 720 px at density 3.
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, UiUtils.dip2px(240));
        mWindow.setGravity(Gravity.BOTTOM);

        mBinding.tvCancel.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });

        mBinding.tvCommit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Dismissal happens before any check, so every commit closes the dialog, whether
                // or not the text passes.
                dismiss();
                // Without a listener the input is discarded and no emptiness check or error
                // happens.
                if (mOnReplyListener != null) {
                    // When the check fails the method returns early, so onReply never receives
                    // empty text.
                    if(CheckUtils.checkEmpty(mBinding.etCommend.getText().toString())){
                        showError("请输入内容");
                        return;
                    }
                    mOnReplyListener.onReply(mBinding.etCommend.getText().toString());
                }
            }
        });
    }

    /**
     * @return the OnReplyListener
     */
    public OnReplyListener getOnReplyListener() {
        return mOnReplyListener;
    }

    /**
     * @param mOnReplyListener the mOnReplyListener to set
     */
    public void setOnReplyListener(OnReplyListener mOnReplyListener) {
        this.mOnReplyListener = mOnReplyListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reply;
    }

    public interface OnReplyListener {
        public void onReply(String content);
    }
}
