/*
 * Bottom dialog spanning the screen width that offers two choices, album and photo. Each choice
 * dismisses the dialog and then calls the matching method of the registered listener. The listener
 * may be set any time before a click, because the handlers read it only when clicked.
 */
package com.norralor.loulanreader.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.common.base.dialog.BaseDialog;
import com.common.listener.SingleListener;
import com.common.utils.UiUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogSelectPhotoBinding;

public class SelectPhotoDialog extends BaseDialog<DialogSelectPhotoBinding> {

    private OnSelectPhotoListener mOnSelectPhotoListener;

    @Override
    protected Class<DialogSelectPhotoBinding> getBindingClass() {
        return DialogSelectPhotoBinding.class;
    }

    @Override
    protected void initView() {
        // Bottom gravity places the dialog against the lower edge of the screen.
        mWindow.setGravity(Gravity.BOTTOM);

        // Width is the full screen width in pixels, and the height wraps the two entries.
        mWindow.setLayout(UiUtils.getScreenWidth(),
                WindowManager.LayoutParams.WRAP_CONTENT);

        // This drawable replaces the window's default background.
        mWindow.setBackgroundDrawableResource(R.drawable.bg_ffffff_r10dp);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvAlbum.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Dismissal precedes the callback; with no listener set the tap only closes the
                // dialog.
                dismiss();

                if (mOnSelectPhotoListener != null) {
                    mOnSelectPhotoListener.onAlbum();
                }
            }
        });

        mBinding.tvPhoto.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();

                if (mOnSelectPhotoListener != null) {
                    mOnSelectPhotoListener.onPhoto();
                }
            }
        });
    }

    /**
     * @return the OnSelectPhotoListener
     */
    public OnSelectPhotoListener getOnSelectPhotoListener() {
        return mOnSelectPhotoListener;
    }

    /**
     * @param mOnSelectPhotoListener the mOnSelectPhotoListener to set
     */
    public void setOnSelectPhotoListener(OnSelectPhotoListener mOnSelectPhotoListener) {
        this.mOnSelectPhotoListener = mOnSelectPhotoListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_photo;
    }

    /**
     * One method per choice: onAlbum for the album entry and onPhoto for the photo entry.
     * Implementers must provide both.
     */
    public interface OnSelectPhotoListener {
        void onAlbum();

        void onPhoto();
    }

}
