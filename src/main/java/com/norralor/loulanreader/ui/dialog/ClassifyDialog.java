/*
 * Shows a full-screen, white, top-aligned list of forum sections, titled 版块列表, built from a list
 * supplied through setData. initView gives that list to a ClassifyAdapter. It also forwards the
 * adapter's selection to the listener set with setOnClassifyListener, closing the dialog first.
 * The data and the listener must be assigned before the view is built, as
 * DialogManager.showClassifyDialog does before calling show.
 */
package com.norralor.loulanreader.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.dialog.BaseDialog;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogClassifyBinding;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.ui.dialog.adapter.ClassifyAdapter;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;

import java.util.List;

public class ClassifyDialog extends BaseDialog<DialogClassifyBinding> {
    private List<SectionDto.ForumdbBean> mClassifies;
    private ClassifyAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate; it
        // removes the title bar and applies DialogStyle.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    protected Class<DialogClassifyBinding> getBindingClass() {
        return DialogClassifyBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_classify;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clTitleBar;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        mDialog.setCancelable(true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mDialog.setCanceledOnTouchOutside(true);
        // MATCH_PARENT in both directions, together with the white background, makes the dialog
        // cover the whole screen.
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mWindow.setGravity(Gravity.TOP);
        mBinding.tvTitle.setText("版块列表");
        mAdapter = new ClassifyAdapter(mContext);
        mBinding.rvList.setAdapter(mAdapter);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Draws a 1-unit divider in colorF5F5F5 between rows.
        mBinding.rvList.addItemDecoration(new ListDividerDecoration(1, AppUtils.getColor(R.color.colorF5F5F5)));
        // Passes the list as it was last set; a setData call after this point does not reach the
        // adapter.
        mAdapter.setData(mClassifies);
        mAdapter.setOnClassifySelectListener(new ClassifyAdapter.OnClassifySelectListener() {
            @Override
            public void onClassify(SectionDto.ForumdbBean group, SectionDto.ForumdbBean section, int position) {
                dismiss();
                // The listener is optional; without one, a selection only closes the dialog.
                if (mOnClassifyListener != null) {
                    mOnClassifyListener.onClassify(group, section, position);
                }
            }
        });
    }

    public void setData(List<SectionDto.ForumdbBean> classifies) {
        mClassifies = classifies;
    }

    private ClassifyAdapter.OnClassifySelectListener mOnClassifyListener;

    public ClassifyAdapter.OnClassifySelectListener getOnClassifyListener() {
        return mOnClassifyListener;
    }

    public void setOnClassifyListener(ClassifyAdapter.OnClassifySelectListener onClassifyListener) {
        this.mOnClassifyListener = onClassifyListener;
    }
}
