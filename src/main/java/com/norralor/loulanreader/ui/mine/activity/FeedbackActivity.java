/*
 * Shows the feedback screen as two swipeable pages, a form for new feedback and a list of past
 * feedback, under a tab bar. initView fills parallel lists of tab titles and fragment instances.
 * The inner adapter serves those fragments by position, and a TabLayoutMediator labels each tab
 * from the title at the same position. The mediator is attached once the pager has its adapter and
 * is detached again in onDestroy.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.common.base.view.BaseActivity;
import com.common.base.view.BaseFragment;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityFeedbackBinding;
import com.norralor.loulanreader.databinding.LayoutTitleBarBinding;
import com.norralor.loulanreader.ui.mine.fragment.FeedbackFragment;
import com.norralor.loulanreader.ui.mine.fragment.FeedbackRecordFragment;
import com.norralor.loulanreader.widget.tablayout.PageTransformer;
import com.norralor.loulanreader.widget.tablayout.TabLayout;
import com.norralor.loulanreader.widget.tablayout.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题反馈
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    private List<String> mTitles = new ArrayList<>();
    /**
     * Index i here must match index i in mTitles. The mediator labels tab i with mTitles.get(i),
     * while the adapter shows mFragments.get(i) on page i.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private PageAdapter mPageAdapter;
    private TabLayoutMediator mMediator;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected Class<ActivityFeedbackBinding> getBindingClass() {
        return ActivityFeedbackBinding.class;
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops the tab bar from following the pager. The null
        // check covers destruction before initView ran.
        if (mMediator != null) {
            mMediator.detach();
        }
        super.onDestroy();
    }

    @Override
    protected void onTitleBar(LayoutTitleBarBinding binding) {
        super.onTitleBar(binding);
        // Makes the divider under the title bar visible on this screen.
        binding.line.setVisibility(View.VISIBLE);
    }

    @Override
    protected void init(Bundle instance) {
        super.init(instance);
        setTitleText("问题反馈");
    }

    @Override
    protected void initView() {
        super.initView();
        mPageAdapter = new PageAdapter(mActivity);
        // Full-width spaces pad each tab label on both sides.
        mTitles.add("　意见反馈　");
        mTitles.add("　我的反馈　");
        mFragments.add(FeedbackFragment.getInstance(0));
        mFragments.add(FeedbackRecordFragment.getInstance(1));

        //ViewPager2 与 TabLayout 联动
        mBinding.viewPager.setAdapter(mPageAdapter);
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(mTitles.get(position));
            }
        });
        mMediator.attach();
        // A limit of 2 covers both pages, so the page not on screen is kept alongside the visible
        // one.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.viewPager.setPageTransformer(new PageTransformer(mBinding.tabLayout));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * Returns the fragments built in initView rather than creating new ones, and its count follows
     * mFragments.size().
     */
    class PageAdapter extends FragmentStateAdapter {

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
    }
}
