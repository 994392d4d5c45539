/*
 * Shows three tabbed pages of ThemeFragment inside a ViewPager2, titled 主题, 回复 and 收藏. initView
 * fills the title and fragment lists in matching order and sets the adapter. It then attaches a
 * TabLayoutMediator that labels each tab from the title list by position and sets the paging
 * options. onDestroy detaches the mediator before the base teardown.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.common.base.view.BaseActivity;
import com.common.base.view.BaseFragment;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityThemeBinding;
import com.norralor.loulanreader.ui.mine.fragment.ThemeFragment;
import com.norralor.loulanreader.widget.tablayout.PageTransformer;
import com.norralor.loulanreader.widget.tablayout.TabLayout;
import com.norralor.loulanreader.widget.tablayout.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的主题
 */
public class ThemeActivity extends BaseActivity<ActivityThemeBinding> {

    /**
     * mTitles and mFragments are parallel lists. The title at index i labels the page whose
     * fragment sits at index i, so both lists must keep the same length and order.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    private TabLayoutMediator mMediator;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ThemeActivity.class));
    }

    @Override
    protected Class<ActivityThemeBinding> getBindingClass() {
        return ActivityThemeBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    /**
     * The adapter returns the prebuilt fragment instances from mFragments instead of creating new
     * ones, and its page count always follows mFragments.size().
     */
    class PageAdapter extends FragmentStateAdapter {

        public PageAdapter(@NonNull ThemeActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的主题");

        PageAdapter pageAdapter = new PageAdapter(ThemeActivity.this);
        mTitles.add("　主题　");
        mTitles.add("　回复　");
        mTitles.add("　收藏　");

        // The int argument tells the pages apart; 1, 2 and 3 line up in order with the three
        // titles added above.
        mFragments.add(ThemeFragment.getInstance(1));
        mFragments.add(ThemeFragment.getInstance(2));
        mFragments.add(ThemeFragment.getInstance(3));

        mBinding.viewPager.setAdapter(pageAdapter);

        // The strategy labels each tab by reading mTitles at the same position. A page with no
        // matching title would make mTitles.get throw IndexOutOfBoundsException.
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(mTitles.get(position));
            }
        });
        mMediator.attach();
        mBinding.viewPager.setCurrentItem(0);
        // With only three pages, a limit of 3 keeps every page alive next to the visible one, so
        // switching tabs does not recreate the fragments.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.setPageTransformer(new PageTransformer(mBinding.tabLayout));
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before initView has created the mediator.
        if (null != mMediator) {
            mMediator.detach();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
