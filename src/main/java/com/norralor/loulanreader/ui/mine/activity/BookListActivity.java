/*
 * Book list screen built from a ViewPager2 of four BookListFragment pages, kept in step with a
 * TabLayout of custom tab views. initView adds tabs and fragments in the same order, so a tab's
 * index equals its page index. Selecting a page selects its tab, and selecting a tab moves the
 * pager and switches that tab's selected state and indicator. The edit button shows only on the
 * my-book-list page, and tapping it posts EDIT_BOOK_LIST for listeners elsewhere to handle.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.common.base.view.BaseFragment;
import com.common.base.view.BaseMvpActivity;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.listener.SingleListener;
import com.google.android.material.tabs.TabLayout;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityBookListBinding;
import com.norralor.loulanreader.ui.mine.fragment.BookListFragment;

import java.util.ArrayList;
import java.util.List;

public class BookListActivity extends BaseMvpActivity<ActivityBookListBinding> {

    /**
     * Fragment instances are created once in initView, and the adapter hands these same objects
     * back. Their order must match the tabs, because both sides use position as the shared index.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private PageAdapter mPageAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BookListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_list;
    }

    @Override
    protected Class<ActivityBookListBinding> getBindingClass() {
        return ActivityBookListBinding.class;
    }

    /**
     * The status-bar offset is applied to the screen's own title bar, since the base title bar is
     * turned off below.
     */
    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clTitleBar;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
        mPageAdapter = new PageAdapter(mActivity);
        // The second argument only decides whether the indicator starts visible: only 0 does, so
        // the first tab begins highlighted and the other values all act the same.
        addTab("最新发布", 0);
        addTab("最多收藏", 2);
        addTab("我的书单", 3);
        addTab("我的收藏", 4);
        mFragments.add(BookListFragment.getInstance(BookListFragment.EXTRA_NEWEST_POST));
        mFragments.add(BookListFragment.getInstance(BookListFragment.EXTRA_MOST_COLLECT));
        mFragments.add(BookListFragment.getInstance(BookListFragment.EXTRA_MY_BOOK_LIST));
        mFragments.add(BookListFragment.getInstance(BookListFragment.EXTRA_MY_COLLECTION));
        mBinding.viewPager.setAdapter(mPageAdapter);
        // Page to tab: selectTab fires onTabSelected, which sets the pager to the position it
        // already has.
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Index 2 is the my-book-list page, the only one where the edit button appears.
                showEdit(position == 2);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            }
        });
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab to page. The custom view's selected state and indicator are switched by hand
                // here and in onTabUnselected, because addTab draws them itself.
                mBinding.viewPager.setCurrentItem(tab.getPosition());
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(true);
                    customView.findViewById(R.id.viewIndicator).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(false);
                    customView.findViewById(R.id.viewIndicator).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Starts on page 0, whose tab indicator addTab has already made visible.
        mBinding.viewPager.setCurrentItem(0);
    }

    /**
     * Inflates the custom tab layout and appends the tab at the end, so calls must be made in page
     * order.
     */
    private void addTab(String title, int pos) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layour_tab, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        view.setSelected(false);
        view.findViewById(R.id.viewIndicator).setVisibility(pos == 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setCustomView(view));
    }

    public void showEdit(boolean show) {
        mBinding.ivEdit.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivLeft.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        // Posts an event rather than calling a fragment directly, so any listening page can react.
        mBinding.ivEdit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("EDIT_BOOK_LIST"));
            }
        });
        // The home button also just closes this screen, the same as the back arrow.
        mBinding.ivHome.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.ivCreate.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                CreateBookListActivity.start(mContext);
            }
        });
    }

    @Override
    protected void createPresenter(List basePresenters) {

    }

    /**
     * Serves the prebuilt fragments from mFragments by position; its item count follows the size
     * of that list.
     */
    class PageAdapter extends FragmentStateAdapter {

        public PageAdapter(@NonNull FragmentActivity fragmentActivity) {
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
}
