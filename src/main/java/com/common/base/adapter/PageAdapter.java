/*
 * Feeds a ViewPager2 from a list of fragments: setPages adds fragments and titles, while
 * getItemCount and createFragment read the fragment list by position, returning the stored
 * instances.
 */
package com.common.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.common.base.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPage2使用的适配器固定多个
 */
public class PageAdapter extends FragmentStateAdapter {

    private List<BaseFragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public PageAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    /**
     * Appends to any existing pages and sends no change notification itself.
     */
    public void setPages(List<BaseFragment> fragments, List<String> titles) {
        mFragments.addAll(fragments);
        mTitles.addAll(titles);
    }
}
