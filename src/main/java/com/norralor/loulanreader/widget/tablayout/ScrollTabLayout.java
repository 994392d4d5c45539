/*
 * A RecyclerView that lists tab titles, each TabItem pairing a title with a fragment. Every
 * constructor ends in init, which attaches a TabAdapter and a LinearLayoutManager. Every add
 * method appends to mTabs and hands the whole list to the adapter through setData to redraw the
 * rows. init reads mOrientation and mViewPager2 while the view is being constructed, so later
 * calls to setOrientation or bindViewPager only change the stored fields.
 */
package com.norralor.loulanreader.widget.tablayout;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.common.base.adapter.SingleAdapter;
import com.common.base.view.BaseFragment;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemTabBinding;

import java.util.ArrayList;
import java.util.List;

public class ScrollTabLayout extends RecyclerView {
    // 0 是水平,1 是垂直
    private int mOrientation = 0;
    // 绑定到的viewpager2
    private ViewPager2 mViewPager2;

    private List<TabItem> mTabs = new ArrayList<>();
    private TabAdapter mAdapter;

    /**
     * Text colour for every tab; 0 means none is set.
     */
    private int tabColor;

    public ScrollTabLayout(Context context) {
        this(context,null);
    }

    public ScrollTabLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ScrollTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mAdapter = new TabAdapter(context);
        mAdapter = new TabAdapter(context) ;
        setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // 0 and 1 match LinearLayoutManager's horizontal and vertical values.
        manager.setOrientation(mOrientation);
        setLayoutManager(manager);
        // The callback is registered only when a ViewPager2 is already stored and the device runs
        // API level 23 or above.
        if (mViewPager2!=null && Build.VERSION.SDK_INT>=23) {
            // 设置滑动监听
            mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Each callback only forwards to its super method, so page changes leave the
                    // tab list as it is.
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });
        }
    }

    /**
     * 绑定到viewpager上
     */
    public void bindViewPager(ViewPager2 viewpager) {
        mViewPager2 = viewpager;
    }

    /**
     * 设置布局摆放方式
     * 0 => 水平 1 => 垂直
     */
    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    /**
     * 添加标签
     */
    public void addTab(String title,BaseFragment fragment) {
        // Every add hands the whole list to the adapter again, so adding many tabs one by one
        // rebinds all rows each time.
        mTabs.add(new TabItem(title,fragment));
        // 通知刷新
        mAdapter.setData(mTabs);
    }

    public void addTab(TabItem item) {
        mTabs.add(item);
        mAdapter.setData(mTabs);
    }

    /**
     * The whole batch is appended before a single setData call, unlike adding tabs one at a time.
     */
    public void addTabs(List<TabItem> tabs) {
        mTabs.addAll(tabs);
        mAdapter.setData(mTabs);
    }

    class TabAdapter extends SingleAdapter<TabItem, ItemTabBinding> {

        public TabAdapter(Context context) {
            super(context);
        }

        @Override
        protected com.common.base.adapter.ViewHolder<ItemTabBinding> createDataViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates item_tab and wraps its view binding in the holder.
            return new com.common.base.adapter.ViewHolder<>(ItemTabBinding.bind(getItemView(parent,R.layout.item_tab)));
        }

        @Override
        protected void bindSingleData(com.common.base.adapter.ViewHolder<ItemTabBinding> holder, int position, List<Object> list) {
            // Every tab gets the layout's tabColor when one is set; otherwise item_tab's own colour stays.
            if (ScrollTabLayout.this.tabColor != 0) {
                holder.mBinding.tvTab.setTextColor(ScrollTabLayout.this.tabColor);
            }
            // The title comes from the item at this row's position in the list last passed to
            // setData.
            holder.mBinding.tvTab.setText(mData.get(position).getTab());
        }
    }

    /**
     * Holds one tab's title and fragment. Its setters do not call setData, so a changed title
     * shows only when that row is bound again.
     */
    static class TabItem {
        private String mTab ;
        private BaseFragment mFragment ;

        public TabItem(String tab, BaseFragment fragment) {
            this.mTab = tab;
            this.mFragment = fragment;
        }

        public String getTab() {
            return mTab;
        }

        public void setTab(String tab) {
            mTab = tab;
        }

        public BaseFragment getFragment() {
            return mFragment;
        }

        public void setFragment(BaseFragment fragment) {
            mFragment = fragment;
        }
    }
}
