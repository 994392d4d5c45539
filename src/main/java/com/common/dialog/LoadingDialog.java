/*
 * Shows a centered, wrap-content loading dialog that contains only an animated indicator. initView
 * makes the window background transparent, starts the indicator and installs a key listener, and
 * onRelease stops the indicator. The nested Builder only creates the dialog and passes itself to
 * setBuilder.
 */
package com.common.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.common.base.dialog.BaseDialog;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogLoadingBinding;

/**
 * 等待LoadingDialog
 */
public class LoadingDialog extends BaseDialog<DialogLoadingBinding> {

    public LoadingDialog() {
    }

    @Override
    protected Class<DialogLoadingBinding> getBindingClass() {
        return DialogLoadingBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }


    @Override
    protected void initView() {
        mWindow.setGravity(Gravity.CENTER);
        // A ColorDrawable with value 0 is fully transparent, so only the indicator is visible and
        // the window frame is not.
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBinding.ivLoading.setBackgroundColor(Color.TRANSPARENT);
        mBinding.ivLoading.setIndicator("BallPulseIndicator");
        mBinding.ivLoading.show();
        // Returning false consumes no key, so back and other keys keep their default dialog
        // handling.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Hides the indicator after the base release so its animation stops with the dialog.
        mBinding.ivLoading.hide();
    }


    @Override
    public boolean immersionBarEnabled() {
        return true;
    }


    public static class Builder extends BaseDialog.Builder<Builder> {
        @Override
        public LoadingDialog build() {
            LoadingDialog loadingDialog = new LoadingDialog();
            loadingDialog.setBuilder(this);
            return loadingDialog;
        }
    }
}
