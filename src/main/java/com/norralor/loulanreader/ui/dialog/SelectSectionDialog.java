/*
 * Shows a popup list of sections at a point the caller chooses, and reports which row was tapped.
 * The caller sets the width, x, y, data list and listener through the setters. initView then reads
 * those fields once to size and place the window and to fill a vertical RecyclerView through
 * SelectSectionAdapter. A tap on a row closes the popup first, then passes the adapter's list and
 * the row position to the caller's listener.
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
import com.norralor.loulanreader.databinding.DialogSelectSectionBinding;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.ui.dialog.adapter.SelectSectionAdapter;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectSectionDialog extends BaseDialog<DialogSelectSectionBinding> {
    private int mWidth;
    private int mX;
    private int mY;
    /**
     * Starts as an empty list so the adapter gets a non-null list when setData is never called;
     * setData swaps the reference rather than copying entries.
     */
    private List<SectionDto.ForumdbBean> mData = new ArrayList<>();
    private SelectSectionAdapter mAdapter;
    private OnItemClickListener<SectionDto.ForumdbBean> mOnItemClickListener;

    @Override
    protected Class<DialogSelectSectionBinding> getBindingClass() {
        return DialogSelectSectionBinding.class;
    }

    @Override
    protected void initView() {
        // With LEFT|TOP gravity, lp.x and lp.y below are offsets from the top-left edge rather
        // than from the centre.
        mWindow.setGravity(Gravity.LEFT | Gravity.TOP);
        // Uses mWidth as it is when initView runs; calling setWidth later only changes the field.
        mWindow.setLayout(mWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawableResource(R.drawable.bg_ffffff_r10dp);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Zero dim keeps the screen behind unchanged while the list is open.
        mWindow.setDimAmount(0);
        // position the dialog at the given screen coordinates
        lp.x = mX;
        // mY is moved up by the status bar height, e.g. mY 400 with an 80-pixel bar gives lp.y
        // 320.
        lp.y = mY - UiUtils.getStatusBarHeight();
        mWindow.setAttributes(lp);
        mAdapter = new SelectSectionAdapter(mContext);
        mBinding.rvList.setAdapter(mAdapter);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvList.addItemDecoration(new ListDividerDecoration(1.0f, AppUtils.getColor(R.color.colorCCCCCC)));
        // The list is handed over once here, so a list set later through setData does not reach
        // this adapter.
        mAdapter.setData(mData);
        mAdapter.setOnItemClickListener(new OnItemClickListener<SectionDto.ForumdbBean>() {
            @Override
            public void onItemClicked(List<SectionDto.ForumdbBean> list, int position) {
                // Dismiss runs before the outer listener, so the popup is already closing when the
                // caller's code runs; with no listener set, a tap only closes it.
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(list, position);
                }
            }
        });
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getX() {
        return mX;
    }

    public void setX(int x) {
        mX = x;
    }

    public int getY() {
        return mY;
    }

    public void setY(int y) {
        mY = y;
    }

    public List<SectionDto.ForumdbBean> getData() {
        return mData;
    }

    public void setData(List<SectionDto.ForumdbBean> data) {
        mData = data;
    }

    public OnItemClickListener<SectionDto.ForumdbBean> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<SectionDto.ForumdbBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_section;
    }
}
