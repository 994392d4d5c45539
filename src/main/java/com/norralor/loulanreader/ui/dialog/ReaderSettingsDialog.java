/*
 * Shows a small popup with no dimming, anchored near the top-right corner with a single refresh
 * entry. Clicking it dismisses the popup and then calls the registered listener's onRefresh. The
 * vertical offset comes from setY, which has to be called before the view is initialised, because
 * initView reads it once.
 */
package com.norralor.loulanreader.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.common.base.dialog.BaseDialog;
import com.common.listener.SingleListener;
import com.common.utils.UiUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogReaderSettingsBinding;

public class ReaderSettingsDialog extends BaseDialog<DialogReaderSettingsBinding> {

    private OnReaderSettingListener mOnReaderSettingListener;

    /**
     * Vertical offset in pixels from the top of the window, applied in initView; it defaults to 0.
     */
    int y =0;

    public void setY(int y) {
        this.y = y;
    }

    @Override
    protected Class<DialogReaderSettingsBinding> getBindingClass() {
        return DialogReaderSettingsBinding.class;
    }

    @Override
    protected void initView() {
        //设置窗口背景
        mWindow.setBackgroundDrawableResource(R.drawable.bg_ffffff_r5dp);
        //设置窗口大小
        mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.3f),
                WindowManager.LayoutParams.WRAP_CONTENT);
        //设置窗口显示位置
        mWindow.setGravity(Gravity.TOP | Gravity.END);

        WindowManager.LayoutParams params = mWindow.getAttributes();

        // With Gravity.END, x is measured from the right edge, so this insets the popup 10dp from
        // the right.
        params.x = UiUtils.dip2px(10);
        params.y = y;

        //设置背景全透明
        params.dimAmount = 0.0f;

        mWindow.setAttributes(params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvRefresh.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The popup closes before onRefresh runs; with no listener set the tap only
                // dismisses it.
                dismiss();
                if (mOnReaderSettingListener != null) {
                    mOnReaderSettingListener.onRefresh();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reader_settings;
    }

    public interface OnReaderSettingListener {
        void onRefresh();
    }

    /**
     * @param mOnReaderSettingListener the mOnReaderSettingListener to set
     */
    public void setOnReaderSettingListener(OnReaderSettingListener mOnReaderSettingListener) {
        this.mOnReaderSettingListener = mOnReaderSettingListener;
    }
}
