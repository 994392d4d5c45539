/*
 * A filter popup placed near the top of the window at offset y, 95% of the screen wide. It shows
 * two three-column grids: fixed time ranges and the caller's classifications. Callers pass the
 * list, the initial selections, the offset and the listener before the view is set up, because
 * initView and bindData read them. Taps only move each grid's highlight. Reset restores the
 * initial selections, and Confirm dismisses the popup and reports the selected ids. initView
 * creates both adapters, which bindData and initListener then use.
 */
package com.norralor.loulanreader.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.base.dialog.BaseDialog;
import com.common.listener.OnItemClickListener;
import com.common.utils.UiUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogFilterSectionBinding;
import com.norralor.loulanreader.model.bean.TypedbBean;
import com.norralor.loulanreader.ui.dialog.adapter.FilterSectionAdapter;
import com.norralor.loulanreader.widget.recycler.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：弹出框
 * 文件名：FilterSectionDialog
 */
public class FilterSectionDialog extends BaseDialog<DialogFilterSectionBinding> {

    /**
     * Vertical offset in pixels from the top of the window. It is read only in initView, so setY
     * has to come first.
     */
    private int y;
    private FilterSectionAdapter mTimeAdapter;
    private FilterSectionAdapter mClassifyAdapter;
    /**
     * The initial selections from setSelect; Reset goes back to these.
     */
    private int mClassify;
    private String mSearch;
    private List<TypedbBean> mClassifies;
    private OnFilterSectionListener mOnFilterSectionListener;

    public FilterSectionDialog() {
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    protected Class<DialogFilterSectionBinding> getBindingClass() {
        return DialogFilterSectionBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_filter_section;
    }

    @Override
    protected void initView() {
        // Dialog布局显示的位置，这里显示在顶部居中
        mWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // 获取当前dialog的所有属性，然后修改里面的属性设置dialog的大小
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.y = y;
        mWindow.setAttributes(layoutParams);
        // The width is 95% of the screen, e.g. a 1080 px screen gives 1026 px; the height wraps
        // its content.
        mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.95f), ViewGroup.LayoutParams.WRAP_CONTENT);

        mTimeAdapter = new FilterSectionAdapter(mContext);
        mBinding.rvTime.setAdapter(mTimeAdapter);
        // mSearch is matched against the time ids, so "" preselects the "全部" entry.
        mTimeAdapter.setSelectedId(mSearch);
        mBinding.rvTime.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.rvTime.addItemDecoration(new GridItemDecoration()
                .spanCount(3).space(10, 10));

        mClassifyAdapter = new FilterSectionAdapter(mContext);
        // The int is turned into text to compare with TypedbBean ids, e.g. 3 becomes "3".
        mClassifyAdapter.setSelectedId(String.valueOf(mClassify));
        mBinding.rvClassify.setAdapter(mClassifyAdapter);
        mBinding.rvClassify.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.rvClassify.addItemDecoration(new GridItemDecoration()
                .spanCount(3).space(10, 10));
    }

    @Override
    protected void bindData() {
        super.bindData();
        List<TypedbBean> times = new ArrayList<>();
        // Ids are day counts written as strings, with "" meaning all; 365 * 3 gives "1095".
        times.add(new TypedbBean("", "全部"));
        times.add(new TypedbBean(String.valueOf(7), "一周"));
        times.add(new TypedbBean(String.valueOf(30), "一月"));
        times.add(new TypedbBean(String.valueOf(90), "三个月"));
        times.add(new TypedbBean(String.valueOf(365), "一年"));
        times.add(new TypedbBean(String.valueOf(365 * 3), "三年"));
        mTimeAdapter.setData(times);
        // Shows the list from setClassifies, so it must be set before the popup is shown.
        mClassifyAdapter.setData(mClassifies);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTimeAdapter.setOnItemClickListener(new OnItemClickListener<TypedbBean>() {
            @Override
            public void onItemClicked(List<TypedbBean> data, int position) {
                // A tap only moves the highlight; nothing is reported until Confirm.
                mTimeAdapter.setSelectedId(data.get(position).getId());
                mTimeAdapter.notifyDataSetChanged();
            }
        });
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener<TypedbBean>() {
            @Override
            public void onItemClicked(List<TypedbBean> data, int position) {
                mClassifyAdapter.setSelectedId(data.get(position).getId());
                mClassifyAdapter.notifyDataSetChanged();
            }
        });
        mBinding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset goes back to the values given to setSelect, not to the first entries.
                mTimeAdapter.setSelectedId(mSearch);
                mClassifyAdapter.setSelectedId(String.valueOf(mClassify));
                mTimeAdapter.notifyDataSetChanged();
                mClassifyAdapter.notifyDataSetChanged();
            }
        });
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports the classification id and the time id, in that
                // order.
                dismiss();
                if(mOnFilterSectionListener != null) {
                    mOnFilterSectionListener.onSelected(getSelectedClassify(), getSelectedTime());
                }
            }
        });
    }

    /**
     * Returns the selected id only when an item has that id, and "" otherwise; e.g. a preset
     * classify of 0 with no item "0" yields "". equals is called on each item id, so ids must be
     * non-null.
     */
    private String getSelectedClassify() {
        for (TypedbBean bean : mClassifyAdapter.getData()) {
            if(bean.getId().equals(mClassifyAdapter.getSelectedId())) {
                return bean.getId();
            }
        }
        return "";
    }

    /**
     * Picking "全部" also yields "", the same result as having no matching selection.
     */
    private String getSelectedTime() {
        for (TypedbBean bean : mTimeAdapter.getData()) {
            if(bean.getId().equals(mTimeAdapter.getSelectedId())) {
                return bean.getId();
            }
        }
        return "";
    }

    public void setClassifies(List<TypedbBean> classies) {
        this.mClassifies = classies;
    }

    /**
     * Must be called before initView, which reads both values.
     */
    public void setSelect(int classify, String searchTime) {
        this.mClassify = classify;
        this.mSearch = searchTime;
    }

    public void setOnFilterSectionListener(OnFilterSectionListener onFilterSectionListener) {
        this.mOnFilterSectionListener = onFilterSectionListener;
    }

    public interface OnFilterSectionListener {
        void onSelected(String classify, String searchTime);
    }
}
