/*
 * Positions the popup by writing mX and mY into the window attributes when initView runs. setX and
 * setY only store values, so calling them after initView has run does not move the window.
 */
package com.norralor.loulanreader.ui.dialog;

import android.view.Gravity;
import android.view.WindowManager;

import com.common.base.dialog.BaseDialog;
import com.common.utils.UiUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogBookDetailMoreBinding;

/**
 * "More" popup of the book detail page, shown at absolute window coordinates without dimming.
 * x and y are read in initView, so they must be set before showing.
 */
public class BookDetailMoreDialog extends BaseDialog<DialogBookDetailMoreBinding> {
    private int mX;
    private int mY;

    @Override
    protected Class<DialogBookDetailMoreBinding> getBindingClass() {
        return DialogBookDetailMoreBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_book_detail_more;
    }

    @Override
    protected void initView() {
        // With TOP|START gravity, params.x and params.y are offsets from the top-left corner
        // rather than from the centre.
        mWindow.setGravity(Gravity.TOP | Gravity.START);
        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawableResource(R.drawable.bg_ffffff_r10dp);
        // Zero dim keeps the page behind fully visible while the popup is open.
        mWindow.setDimAmount(0.0f);

        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.x = mX;
        // y is a window coordinate; the window itself starts below the status bar.
        params.y = mY - UiUtils.getStatusBarHeight();
        // For example, with y 300 and a status bar height of 60, the popup's top is placed at 240.
        mWindow.setAttributes(params);
    }

    public void setX(int x) {
        mX = x;
    }

    public void setY(int y) {
        mY = y;
    }
}
