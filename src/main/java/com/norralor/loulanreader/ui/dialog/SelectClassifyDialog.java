/*
 * List dialog positioned at a screen point and width the caller gives, showing TypedbBean entries
 * through SelectClassifyAdapter. Tapping an item dismisses the dialog and forwards the list and
 * position to the caller's listener. Data, width, x, y and listener must all be set before
 * showing, because initView reads them once.
 */
package com.norralor.loulanreader.ui.dialog;

import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.dialog.BaseDialog;
import com.common.listener.OnItemClickListener;
import com.common.utils.AppUtils;
import com.common.utils.UiUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogSelectClassifyBinding;
import com.norralor.loulanreader.model.bean.TypedbBean;
import com.norralor.loulanreader.ui.dialog.adapter.SelectClassifyAdapter;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;

import java.util.List;

public class SelectClassifyDialog extends BaseDialog<DialogSelectClassifyBinding> {

    private List<TypedbBean> mData;
    /**
     * Window width in pixels, passed to setLayout; the height always wraps its content.
     */
    private int mWidth;
    private int mX;
    private int mY;
    private OnItemClickListener<TypedbBean> mOnItemClickListener;
    private SelectClassifyAdapter mAdapter;

    @Override
    protected Class<DialogSelectClassifyBinding> getBindingClass() {
        return DialogSelectClassifyBinding.class;
    }

    @Override
    protected void initView() {
        // TOP | START makes x and y offsets from the top-left corner.
        mWindow.setGravity(Gravity.TOP | Gravity.START);
        mWindow.setLayout(mWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawableResource(R.drawable.bg_ffffff_r10dp);
        //设置背景全透明
        mWindow.setDimAmount(0.0f);

        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.x = mX;
        // The status bar height is subtracted from mY, for example mY 300 with a 75 px status bar
        // gives a window y of 225.
        params.y = mY - UiUtils.getStatusBarHeight();
        mWindow.setAttributes(params);

        mAdapter = new SelectClassifyAdapter(mContext);
        mBinding.rvList.setAdapter(mAdapter);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvList.addItemDecoration(new ListDividerDecoration(1.0f, AppUtils.getColor(R.color.colorCCCCCC)));
        // The data list is handed over after the adapter is attached, so rows appear once initView
        // finishes.
        mAdapter.setData(mData, true);
        mAdapter.setOnItemClickListener(new OnItemClickListener<TypedbBean>() {
            @Override
            public void onItemClicked(List<TypedbBean> data, int position) {
                // Dismissal precedes the callback; with no outer listener the tap only closes the
                // dialog.
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(data, position);
                }
            }
        });
    }

    /**
     * @return the mData
     */
    public List<TypedbBean> getData() {
        return mData;
    }

    /**
     * @param mData the mData to set
     */
    public void setData(List<TypedbBean> mData) {
        this.mData = mData;
    }

    /**
     * @return the mWidth
     */
    public int getWidth() {
        return mWidth;
    }

    /**
     * @param mWidth the mWidth to set
     */
    public void setWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    /**
     * @return the mX
     */
    public int getX() {
        return mX;
    }

    /**
     * @param mX the mX to set
     */
    public void setX(int mX) {
        this.mX = mX;
    }

    /**
     * @return the mY
     */
    public int getY() {
        return mY;
    }

    /**
     * @param mY the mY to set
     */
    public void setY(int mY) {
        // Taken as a coordinate that still includes the status bar, since initView subtracts its
        // height.
        this.mY = mY;
    }

    /**
     * @return the OnItemClickListener
     */
    public OnItemClickListener<TypedbBean> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * @param mOnItemClickListener the mOnItemClickListener to set
     */
    public void setOnItemClickListener(OnItemClickListener<TypedbBean> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_classify;
    }
}
