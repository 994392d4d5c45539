/*
 * Shows the bookshelf screen as a ViewPager2 with three pages (collected, history, downloads),
 * with the tab strip kept in step by a TabLayoutMediator, under a title bar of shortcut buttons.
 * initView fills mTitles and mFragments side by side, so each title labels the fragment at the
 * same index, and PageAdapter hands out fragments straight from mFragments. The manage dialog's
 * callbacks either put the screen into edit mode through showManage or post list/grid layout
 * events. Events that arrive through onEventComing can move the pager to the downloads or
 * collection page.
 */
package com.norralor.loulanreader.ui.common.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.common.base.view.BaseFragment;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.listener.SingleListener;
import com.common.log.QLog;
import com.common.utils.UiUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.FragmentBookcaseBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.ui.bookcase.activity.SearchActivity;
import com.norralor.loulanreader.ui.bookcase.fragment.BookCasePageFragment;
import com.norralor.loulanreader.ui.bookcase.fragment.MyDownloadFragment;
import com.norralor.loulanreader.ui.common.activity.LoginActivity;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.dialog.BookcaseManageDialog;
import com.norralor.loulanreader.ui.mine.activity.ImportBookActivity;
import com.norralor.loulanreader.ui.mine.activity.RankActivity;
import com.norralor.loulanreader.widget.tablayout.PageTransformer;
import com.norralor.loulanreader.widget.tablayout.TabLayout;
import com.norralor.loulanreader.widget.tablayout.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class BookCaseFragment extends BaseFragment<FragmentBookcaseBinding> {

    /**
     * Page fragments in tab order, built once in initView; PageAdapter.createFragment returns
     * these same instances and does not create new ones.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Tab labels, kept index-aligned with mFragments; onConfigureTab reads position n from here,
     * so both lists must always grow together.
     */
    private List<String> mTitles = new ArrayList<>();
    /**
     * Kept so onDestroy can detach it; it stays null until initView runs, hence the null check
     * there.
     */
    private TabLayoutMediator mMediator;

    @Override
    protected boolean bindEvent() {
        return true;
    }

    /**
     * Switches between manage mode and normal browsing. In manage mode the tab strip is hidden,
     * the manage title bar is shown, page swiping is disabled and MainActivity's bottom tabs are
     * hidden; false reverses all four. BOOKCASE_DELETE is posted both on entering and on leaving.
     * The host activity must be a MainActivity or the cast throws.
     */
    private void showManage(boolean manage) {
        EventManager.post(new Event("BOOKCASE_DELETE"));
        mBinding.tabLayout.setVisibility(manage ? View.GONE : View.VISIBLE);
        mBinding.clMangeTitleBar.setVisibility(manage ? View.VISIBLE : View.GONE);
        mBinding.viewPager.setUserInputEnabled(!manage);
        ((MainActivity) getActivity()).showTab(!manage);

    }

    @Override
    protected Class<FragmentBookcaseBinding> getBindingClass() {
        return FragmentBookcaseBinding.class;
    }

    @Override
    protected void initView() {
        mBinding.getRoot().setTag(2);

        PageAdapter pageAdapter = new PageAdapter(this);

        // Each title is padded with a full-width space on both sides, which widens the tab label.
        mTitles.add("　收藏书架　");
        mTitles.add("　阅读历史　");
        mTitles.add("　我的下载　");
        // This order must match mTitles: index 0 collection, 1 history, 2 downloads. The manage
        // button and the my_download event both assume downloads is at index 2.
        mFragments.add(BookCasePageFragment.getInstance(BookCasePageFragment.FROM_COLLECT));
        mFragments.add(BookCasePageFragment.getInstance(BookCasePageFragment.FROM_HISTORY));
        mFragments.add(MyDownloadFragment.getInstance());

        mBinding.viewPager.setAdapter(pageAdapter);
        // The strategy labels tab n with mTitles.get(n), so the tab count and labels follow the
        // two lists built above.
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(mTitles.get(position));
            }
        });
        QLog.e("书架", "initView");
        mMediator.attach();
        mBinding.viewPager.setCurrentItem(0);
        // A limit of 3 keeps all three pages alive once created, because no page is more than two
        // positions from any other.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.setPageTransformer(new PageTransformer(mBinding.tabLayout));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookcase;
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }

    @Override
    public void onDestroy() {
        if (mMediator != null) {
            mMediator.detach();
        }
        super.onDestroy();
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.ivBookcase;
    }

    @Override
    protected void initListener() {
        super.initListener();

        mBinding.tvSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                SearchActivity.start(mContext);
            }
        });

        mBinding.tvRank.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                RankActivity.start(mContext);
            }
        });

        mBinding.tvImport.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (AccountManager.getInstance().checkLogin()) {
                    ImportBookActivity.start(mContext);
                } else {
                    showError("请登录后操作");
                    LoginActivity.start(mContext);
                }
            }
        });

        mBinding.tvCancel.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                showManage(false);
            }
        });

        mBinding.tvManage.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // This is false only when the downloads page (index 2) is current; items 0 and 1
                // give true.
                boolean showLayoutType = !(mBinding.viewPager.getCurrentItem() == 2);
                int[] location = new int[2];
                mBinding.tabLayout.getLocationInWindow(location);
                BookcaseManageDialog dialog = new BookcaseManageDialog();
                dialog.setShowLayoutType(showLayoutType);
                dialog.setOnBookcaseManageListener(mOnBookcaseManageListener);
                // Puts the dialog at the tab strip's window y minus the status bar height; for
                // example, a strip at y=200 with a 60px status bar gives 140.
                dialog.setY(location[1] - UiUtils.getStatusBarHeight());
                dialog.show(getChildFragmentManager(), "dialog");
            }
        });
    }

    /**
     * Dialog callbacks: edit enters manage mode in this fragment, while list and grid are only
     * broadcast as events for whichever pages listen.
     */
    private BookcaseManageDialog.OnBookcaseManageListener mOnBookcaseManageListener = new BookcaseManageDialog.OnBookcaseManageListener() {
        @Override
        public void onEditBookcase() {
            showManage(true);
        }

        @Override
        public void onList() {
            EventManager.post(new Event("BOOKCASE_LIST"));
        }

        @Override
        public void onGrid() {
            EventManager.post(new Event("BOOKCASE_GRID"));
        }
    };

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "my_download":
                QLog.e("书架", "收到我的下载消息");
                // The switch to downloads is posted to the pager's message queue, so it runs on a
                // later UI pass and not inside this event callback; the collection switch below is
                // applied at once.
                mBinding.viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.viewPager.setCurrentItem(2);
                    }
                });
                break;
            case "my_bookcase":
                mBinding.viewPager.setCurrentItem(0);
                break;
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Serves the pre-built fragments from mFragments; the item count follows that list's size,
     * which is 3 after initView.
     */
    class PageAdapter extends FragmentStateAdapter {

        public PageAdapter(@NonNull Fragment fragment) {
            super(fragment);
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
