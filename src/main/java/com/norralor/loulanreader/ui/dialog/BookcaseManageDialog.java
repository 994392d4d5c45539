/*
 * Shows a full-width bookcase menu anchored to the top of the window, with edit, grid and list
 * actions. Each tap closes the menu and then forwards to an OnBookcaseManageListener. The vertical
 * offset, the visibility of the grid and list options, and the listener are plain fields that only
 * initView reads. setY, setShowLayoutType and setOnBookcaseManageListener must therefore be called
 * before the dialog builds its view.
 */
package com.norralor.loulanreader.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.common.base.dialog.BaseDialog;
import com.common.listener.SingleListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogBookcaseManageBinding;

public class BookcaseManageDialog extends BaseDialog<DialogBookcaseManageBinding> {

    /**
     * Defaults to true, so the grid and list options show unless they are turned off.
     */
    private boolean mShowLayoutType = true;

    /**
     * Window y offset in pixels from the top edge, so the caller can place the menu below a chosen
     * point.
     */
    private int mY;

    public int getY() {
        return mY;
    }

    public void setY(int y) {
        this.mY = y;
    }

    @Override
    protected Class<DialogBookcaseManageBinding> getBindingClass() {
        return DialogBookcaseManageBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bookcase_manage;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    public boolean isShowLayoutType() {
        return mShowLayoutType;
    }

    public void setShowLayoutType(boolean showLayoutType) {
        mShowLayoutType = showLayoutType;
    }

    @Override
    protected void initView() {
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.TOP);
        // The y offset and the dim amount are changed on a copy of the window attributes, which
        // setAttributes then applies.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.y = mY;
        // A dim amount of 0 leaves the content behind the menu undimmed.
        lp.dimAmount = 0;
        mWindow.setAttributes(lp);
        mBinding.tvEditBookcase.setSelected(true);
        // Grid and list are shown or hidden together, while the edit option is always visible.
        mBinding.tvGrid.setVisibility(mShowLayoutType ? View.VISIBLE : View.GONE);
        mBinding.tvList.setVisibility(mShowLayoutType ? View.VISIBLE : View.GONE);
        // If no listener is set by this point, no click handlers are attached and the options do
        // nothing when tapped.
        if (null != mOnBookcaseManageListener) {
            mBinding.tvEditBookcase.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    // Each handler closes the menu before notifying the listener.
                    dismiss();
                    mOnBookcaseManageListener.onEditBookcase();
                }
            });
            mBinding.tvGrid.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    dismiss();
                    mOnBookcaseManageListener.onGrid();
                }
            });
            mBinding.tvList.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    dismiss();
                    mOnBookcaseManageListener.onList();
                }
            });
        }
    }

    private OnBookcaseManageListener mOnBookcaseManageListener;

    public OnBookcaseManageListener getOnBookcaseManageListener() {
        return mOnBookcaseManageListener;
    }

    public void setOnBookcaseManageListener(OnBookcaseManageListener onBookcaseManageListener) {
        this.mOnBookcaseManageListener = onBookcaseManageListener;
    }

    public interface OnBookcaseManageListener {
        void onEditBookcase();

        void onGrid();

        void onList();
    }
}
