/*
 * Tab screen built on BaseMvpFragment with a MinePresenter registered in createPresenter; the
 * presenter reports the cache size and clearing results back through the MineView callbacks.
 * updateUserInfo fills the header from AccountManager and runs in initData, whenever the tab
 * becomes visible, and on login and profile events. One click listener serves every entry. Entries
 * before the login check open freely, while a logged-out tap on any later entry stops at
 * checkLogin, which opens the login screen instead.
 */
package com.norralor.loulanreader.ui.common.fragment;

import android.view.View;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpFragment;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.listener.SingleListener;
import com.common.utils.AppUtils;
import com.common.utils.TimeUtils;
import com.common.utils.cache.CacheManager;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.FragmentMineBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.UserInfoDto;
import com.norralor.loulanreader.mvp.contract.mine.MineContract;
import com.norralor.loulanreader.mvp.presetner.mine.MinePresenter;
import com.norralor.loulanreader.ui.bookstore.activity.HistoryActivity;
import com.norralor.loulanreader.ui.common.activity.LoginActivity;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.common.activity.ThemeActivity;
import com.norralor.loulanreader.ui.mine.activity.AboutActivity;
import com.norralor.loulanreader.ui.mine.activity.AccountActivity;
import com.norralor.loulanreader.ui.mine.activity.BookListActivity;
import com.norralor.loulanreader.ui.mine.activity.FeedbackActivity;
import com.norralor.loulanreader.ui.mine.activity.ImportBookActivity;
import com.norralor.loulanreader.ui.mine.activity.MyBookInfoActivity;
import com.norralor.loulanreader.ui.mine.activity.RankActivity;
import com.norralor.loulanreader.ui.mine.activity.RechargeActivity;
import com.norralor.loulanreader.ui.mine.activity.RechargeCardActivity;
import com.norralor.loulanreader.ui.mine.activity.RecordScreenActivity;
import com.norralor.loulanreader.ui.mine.activity.SettingsActivity;
import com.norralor.loulanreader.ui.mine.activity.SignActivity;
import com.norralor.loulanreader.ui.mine.activity.VipActivity;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.DateUtils;

import java.util.List;

/**
 * The fifth main tab ("我的"). Shows the cached user (name, avatar, signature, coins, honor as 威望, VIP,
 * today's reading time) or the login entry, the image cache size, and starts the personal screens; the
 * entries that need an account send a logged-out user to the login screen.
 */
public class MineFragment extends BaseMvpFragment<FragmentMineBinding> implements MineContract.MineView {
    /**
     * Assigned in createPresenter; initData calls getCache on it, so createPresenter must run
     * before initData.
     */
    private MinePresenter mMinePresenter;

    @Override
    protected Class<FragmentMineBinding> getBindingClass() {
        return FragmentMineBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The assignment inside add keeps a field reference for direct calls, while the base class
        // receives the same presenter through the list.
        presenters.add(mMinePresenter = new MinePresenter(this));
    }

    @Override
    protected View getStatusBarOffsetView() {
        // clInfo is the view returned for status-bar offsetting while immersionBarEnabled is true.
        return mBinding.clInfo;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected boolean bindEvent() {
        // Opts in to events, which onEventComing needs for the login and profile keys.
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // The version comes from the installed app, not from the server, so it is set once here.
        mBinding.tvVersion.setText(AppUtils.getVersionName());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Every view here gets the same listener. A view missing from this array gets no click
        // handling, and a view added here must also be matched in onSingleClick.
        View[] views = {mBinding.clInfo, mBinding.notLogin, mBinding.tvLogin, mBinding.ivSetting, mBinding.tvAccount,
                mBinding.tvHistory, mBinding.tvDownload, mBinding.tvCollectionBookcase, mBinding.tvBookList,
                mBinding.tvRank, mBinding.tvTheme, mBinding.tvRecharge, mBinding.tvRechargeCard, mBinding.ivRechargeCard,
                mBinding.tvVip, mBinding.ivVip, mBinding.tvSign, mBinding.tvTask, mBinding.tvFeedback,
                mBinding.tvRecordScreen, mBinding.tvImportBookStack, mBinding.tvAbout, mBinding.llCheckUpdate,
                mBinding.llClearCache};
        for (View view : views) {
            view.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The header is filled from cached data first; the presenter then delivers the cache size
        // through getCacheSuccess.
        updateUserInfo();
        mMinePresenter.getCache();
    }

    /**
     * Coming back to the tab refreshes today's reading time and the rest of the header.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        // Guards against onVisible running before the binding exists; initData fills the header in
        // that case.
        if (mBinding != null) {
            updateUserInfo();
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Three keys trigger the same refresh; any other key is ignored here.
        switch (event.getKey()) {
            case "LOGIN_SUCCESS":
            case "updateUserInfo":
            case "updateUserInfoSuccess":
                updateUserInfo();
                break;
        }
    }

    private void updateUserInfo() {
        // The groups are toggled before the null check, so a logged-in user with no cached profile
        // sees the logged-in group with whatever text it held before.
        boolean login = AccountManager.getInstance().checkLogin();
        mBinding.groupLogin.setVisibility(login ? View.VISIBLE : View.GONE);
        mBinding.groupNotLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        UserInfoDto userInfo = AccountManager.getInstance().getUserInfo();
        if (!login || userInfo == null) {
            return;
        }
        mBinding.tvUserName.setText(userInfo.getUsername());
        mBinding.tvSignature.setText(userInfo.getSignature());
        ImageLoader.loadRoundPicture(mContext, userInfo.getFace(), mBinding.ivAvatar, 1000, new CenterCrop());
        // money and honor are shown as given; a null value prints as "null" after the prefix.
        mBinding.tvGold.setText("金币:" + userInfo.getMoney());
        mBinding.tvWeiWang.setText("威望:" + userInfo.getHonor());
        mBinding.ivVipIcon.setSelected(userInfo.isVip());
        // ReadActivity keeps today's total under KEY_READ_TIME, valid for the day in KEY_READ_DAY.
        long readTime = CheckUtils.checkEqual(CacheManager.getString("KEY_READ_DAY"),
                DateUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis()))
                ? CacheManager.getLong("KEY_READ_TIME", 0L) : 0L;
        // readTime is zero whenever the stored day differs from today's formatted date, so the
        // count starts again after the date changes without clearing the cache. Otherwise the
        // stored total is passed to getDurationForMinute with 0 as the start.
        mBinding.tvTodayReading.setText("今日阅读" + TimeUtils.getDurationForMinute(0, readTime) + "分钟");
    }

    /**
     * True when logged in; otherwise opens the login screen.
     */
    private boolean checkLogin() {
        // Reads the live login state on every tap instead of caching it, so a logout elsewhere
        // takes effect at the next click.
        if (AccountManager.getInstance().checkLogin()) {
            return true;
        }
        // The message shows before the login screen starts. The false return makes the caller drop
        // the original action, which is not resumed after login.
        showError("请登录后操作");
        LoginActivity.start(mContext);
        return false;
    }

    private final SingleListener mOnClickListener = new SingleListener() {
        @Override
        public void onSingleClick(View v) {
            // Each branch matches by reference identity against the views registered in
            // initListener.
            FragmentMineBinding b = mBinding;
            // notLogin and tvLogin are the only entries that open login directly without going
            // through checkLogin.
            if (v == b.notLogin || v == b.tvLogin) {
                LoginActivity.start(mContext);
            } else if (v == b.ivSetting) {
                SettingsActivity.start(mContext);
            } else if (v == b.tvHistory) {
                HistoryActivity.start(mContext);
            } else if (v == b.tvDownload) {
                // MainActivity opens the bookcase tab on its download page.
                EventManager.post(new Event("showBookcase"));
            } else if (v == b.tvCollectionBookcase) {
                ((MainActivity) getActivity()).switchFragment(1);
                // The bookcase opens on its collected books' page.
                EventManager.post(new Event("my_bookcase"));
            } else if (v == b.tvBookList) {
                BookListActivity.start(mContext);
            } else if (v == b.tvRank) {
                RankActivity.start(mContext);
            } else if (v == b.tvAbout || v == b.llCheckUpdate) {
                // The about screen checks for and offers the new version.
                AboutActivity.start(mContext);
            } else if (v == b.llClearCache) {
                // Clearing goes through the presenter; clearCacheSuccess then queries the size
                // again so tvClearCache shows the new value.
                mMinePresenter.clearCache();
            }
            // Every entry below needs an account.
            else if (!checkLogin()) {
                // checkLogin has already opened the login screen, so the tap ends here; a branch
                // moved above this one loses the account check.
                return;
            } else if (v == b.clInfo) {
                // clInfo is handled only after the check, so a logged-out tap on the header opens
                // login instead of the book info screen.
                MyBookInfoActivity.start(mContext);
            } else if (v == b.tvAccount) {
                AccountActivity.start(mContext);
            } else if (v == b.tvTheme) {
                ThemeActivity.start(mContext);
            } else if (v == b.tvRecharge) {
                RechargeActivity.start(mContext);
            } else if (v == b.tvRechargeCard || v == b.ivRechargeCard) {
                // The text and icon variants of an entry share one branch; both must stay in the
                // views array.
                RechargeCardActivity.start(mContext);
            } else if (v == b.tvVip || v == b.ivVip) {
                VipActivity.start(mContext);
            } else if (v == b.tvSign || v == b.tvTask) {
                SignActivity.start(mContext);
            } else if (v == b.tvFeedback) {
                FeedbackActivity.start(mContext);
            } else if (v == b.tvRecordScreen) {
                RecordScreenActivity.start(mContext);
            } else if (v == b.tvImportBookStack) {
                ImportBookActivity.start(mContext);
            }
        }
    };

    @Override
    public void getCacheSuccess(String cacheInfo) {
        // Shows the presenter's preformatted text unchanged.
        mBinding.tvClearCache.setText(cacheInfo);
    }

    @Override
    public void getCacheError() {
    }

    @Override
    public void clearCacheSuccess() {
        showSuccess("清除成功");
        mMinePresenter.getCache();
    }

    @Override
    public void clearCacheError(String error) {
        // The presenter's error text is shown unchanged, and the size label is not refreshed.
        showError(error);
    }
}
