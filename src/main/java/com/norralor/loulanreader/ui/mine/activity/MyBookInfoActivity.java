/*
 * Shows the user's profile header (name, round avatar, ID and coin balance) above a ViewPager2
 * with four titled tabs. initView fills the header once from the cached account info. A
 * TabLayoutMediator links the pager and tab bar, taking each tab's label from mTitles at the same
 * position, while the inner adapter serves pages from mFragments. The activity draws its own title
 * bar instead of the base one, and the mediator is detached in onDestroy.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.base.view.BaseActivity;
import com.common.base.view.BaseFragment;
import com.common.listener.SingleListener;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityMyBookInfoBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.UserInfoDto;
import com.norralor.loulanreader.widget.tablayout.PageTransformer;
import com.norralor.loulanreader.widget.tablayout.TabLayout;
import com.norralor.loulanreader.widget.tablayout.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的书籍信息界面
 */
public class MyBookInfoActivity extends BaseActivity<ActivityMyBookInfoBinding> {
    private List<String> mTitles = new ArrayList<>();
    /**
     * Pages served by the adapter. Page i sits under the tab labelled mTitles.get(i), so the two
     * lists must stay in the same order.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private PageAdapter mPageAdapter;
    private TabLayoutMediator mMediator;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyBookInfoActivity.class));
    }

    @Override
    protected Class<ActivityMyBookInfoBinding> getBindingClass() {
        return ActivityMyBookInfoBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_book_info;
    }

    @Override
    protected boolean showTitleBar() {
        // The layout's own header replaces the base title bar, and clTitleBar is returned as the
        // status-bar offset view instead.
        return false;
    }

    @Override
    protected void init(Bundle instance) {
        super.init(instance);
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clTitleBar;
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
    protected void initView() {
        super.initView();
        mPageAdapter = new PageAdapter(mActivity);
        mTitles.add("　下载　");
        mTitles.add("　书签　");
        mTitles.add("　帖子　");
        mTitles.add("　网址　");

        //ViewPager2 与 TabLayout 联动
        mBinding.viewPager.setAdapter(mPageAdapter);
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(mTitles.get(position));
            }
        });
        mMediator.attach();
        mBinding.viewPager.setOffscreenPageLimit(2);
        // Selects the first tab explicitly once the mediator is attached.
        mBinding.viewPager.setCurrentItem(0);
        mBinding.viewPager.setPageTransformer(new PageTransformer(mBinding.tabLayout));

        // Reads the cached user once. The header is not refreshed anywhere else in this class.
        updateUserInfo(AccountManager.getInstance().getUserInfo());
    }

    private void updateUserInfo(UserInfoDto infoDto) {
        // With no cached user, the header views keep whatever the layout shows.
        if (infoDto == null) return;
        mBinding.tvUserName.setText(infoDto.getUsername());
        // The avatar is loaded from the user's face value with a CenterCrop transform, through the
        // round-picture loader.
        ImageLoader.loadRoundPicture(mContext, infoDto.getFace(), mBinding.ivAvatar, 1000, new CenterCrop());
        mBinding.tvUserID.setText("ID:" + infoDto.getUid());
        mBinding.tvGold.setText("金币:" + infoDto.getMoney());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The back icon closes the screen.
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.tvEdit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.tvSettings.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.ivEdit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    /**
     * Serves the prebuilt fragments from mFragments instead of creating them, and its item count
     * follows that list's size.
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
