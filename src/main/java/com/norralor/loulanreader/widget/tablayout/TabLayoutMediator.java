/*
 * Links a TabLayout to a ViewPager2 through three callbacks registered in attach. A page callback
 * moves the bar and selection, a tab listener sets the pager's page, and an adapter observer
 * rebuilds every tab on any data change. A tap therefore changes the page first, and the tab
 * selection follows from onPageSelected. detach removes all three, after which attach may be
 * called again.
 */
package com.norralor.loulanreader.widget.tablayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps a TabLayout in step with a ViewPager2: one tab per page, titled by the strategy, rebuilt
 * when the adapter's data changes; a tab tap switches the page and paging moves the selection.
 */
public class TabLayoutMediator {
    private final TabLayout mTabLayout;
    private final ViewPager2 mViewPager;
    private final TabConfigurationStrategy mStrategy;
    private RecyclerView.Adapter<?> mAdapter;
    private boolean mAttached;

    private final ViewPager2.OnPageChangeCallback mPageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called repeatedly during a page scroll, so the bar slides continuously between tabs.
            mTabLayout.setScrollPosition(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            mTabLayout.selectTab(position);
        }
    };

    /**
     * Every kind of change rebuilds all tabs, so the titles and tab count always match the
     * adapter.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            populateTabs();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            populateTabs();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            populateTabs();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            populateTabs();
        }
    };

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        mTabLayout = tabLayout;
        mViewPager = viewPager;
        mStrategy = strategy;
    }

    /**
     * Links the two views; the pager must already have its adapter.
     *
     * @throws IllegalStateException if attached already or the pager has no adapter
     */
    public void attach() {
        if (mAttached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        mAdapter = mViewPager.getAdapter();
        if (mAdapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        // The guard is set only after both checks pass, so a failed attach can be retried.
        mAttached = true;
        mViewPager.registerOnPageChangeCallback(mPageCallback);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                mViewPager.setCurrentItem(position, true);
            }
        });
        mAdapter.registerAdapterDataObserver(mDataObserver);
        // Tabs are built last, once both links exist, starting from the current page.
        populateTabs();
    }

    /**
     * Unlinks the two views; the tabs stay as they are.
     */
    public void detach() {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
            mAdapter = null;
        }
        mTabLayout.setOnTabSelectedListener(null);
        mViewPager.unregisterOnPageChangeCallback(mPageCallback);
        mAttached = false;
    }

    private void populateTabs() {
        mTabLayout.removeAllTabs();
        // mAdapter is set whenever this runs, because the observer that calls it is registered
        // only while attached.
        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // The strategy configures each tab between newTab and addTab, which keeps positions in
            // order.
            mStrategy.onConfigureTab(tab, i);
            mTabLayout.addTab(tab);
        }
        if (count > 0) {
            // The current page is clamped to the new count: a pager at 4 with three pages left
            // selects 2. With no pages, nothing is selected.
            mTabLayout.selectTab(Math.min(mViewPager.getCurrentItem(), count - 1));
        }
    }

    /**
     * Sets up the tab of each page, e.g. its title.
     */
    public interface TabConfigurationStrategy {
        void onConfigureTab(@NonNull TabLayout.Tab tab, int position);
    }
}
