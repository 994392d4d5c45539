/*
 * Hosts the app's main screen: five tab fragments share one container and are switched by showing
 * one and hiding the rest, while the bottom bar marks the chosen tab. On the community tab,
 * floating buttons appear, and a menu button animates them out and back. When the user is logged
 * in, presenters load the user info and then the VIP info, and they fetch sign tasks, which are
 * cached by task type. Events from the event bus drive refreshes after login or payment and switch
 * tabs on request. Saved instance state keeps the same fragment instances across recreation.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.listener.SingleListener;
import com.common.log.QLog;
import com.common.utils.DeviceUtils;
import com.common.utils.cache.CacheManager;
import com.common.utils.cache.StartConfig;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityMainBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.SignDto;
import com.norralor.loulanreader.model.dto.SignTaskDto;
import com.norralor.loulanreader.model.dto.UserInfoDto;
import com.norralor.loulanreader.model.dto.UserVipInfoDto;
import com.norralor.loulanreader.mvp.contract.common.FinishSignTaskContract;
import com.norralor.loulanreader.mvp.contract.common.SignTaskContract;
import com.norralor.loulanreader.mvp.contract.common.UserInfoContract;
import com.norralor.loulanreader.mvp.contract.common.UserVipInfoContract;
import com.norralor.loulanreader.mvp.contract.mine.SignContract;
import com.norralor.loulanreader.mvp.presetner.common.FinishSignTaskPresenter;
import com.norralor.loulanreader.mvp.presetner.common.MainPresenter;
import com.norralor.loulanreader.mvp.presetner.common.SignTaskPresenter;
import com.norralor.loulanreader.mvp.presetner.common.UserInfoPresenter;
import com.norralor.loulanreader.mvp.presetner.common.UserVipInfoPresenter;
import com.norralor.loulanreader.mvp.presetner.mine.SignPresenter;
import com.norralor.loulanreader.service.NorraLorService;
import com.norralor.loulanreader.ui.common.fragment.BookCaseFragment;
import com.norralor.loulanreader.ui.common.fragment.BookStoreFragment;
import com.norralor.loulanreader.ui.common.fragment.CommunityFragment;
import com.norralor.loulanreader.ui.common.fragment.MineFragment;
import com.norralor.loulanreader.ui.common.fragment.NewClassifyFragment;
import com.norralor.loulanreader.ui.mine.activity.SignActivity;
import com.norralor.loulanreader.ui.publish.activity.PublishActivity;
import com.norralor.loulanreader.utils.CheckUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements five view contracts so that each presenter built in createPresenter can report its
 * success and error callbacks back to this activity.
 */
public class MainActivity
        extends BaseMvpActivity<ActivityMainBinding>
        implements UserVipInfoContract.UserVipInfoView, UserInfoContract.UserInfoView, SignTaskContract.SignTaskView,
        SignContract.SignView, FinishSignTaskContract.FinishSignTaskView {

    //碎片列表
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * The presenters are assigned in createPresenter and used from initData, the event handler and
     * the callbacks below.
     */
    private UserVipInfoPresenter mUserVipInfoPresenter;
    private UserInfoPresenter mUserInfoPresenter;
    private SignTaskPresenter mSignTaskPresenter;
    private SignPresenter mSignPresenter;
    private FinishSignTaskPresenter mFinishSignTaskPresenter;
    /**
     * Time of the last back press that showed the exit hint, used for the 500 ms double-press
     * window. It starts at 0, so the first press always shows the hint.
     */
    private long mLastClickedTime;
    private MainPresenter mMainPresenter;
    /**
     * True while the floating menu is expanded. The menu button and onTouchEvent read it to decide
     * whether to collapse the menu.
     */
    private boolean mShowMenu = false;
    /**
     * Holds the latest menu animation; showMenu and hideMenu replace it on each toggle.
     */
    private AnimatorSet mAnimatorSet;

    /**
     * Launches this screen with a plain intent. This class reads no extras from it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityMainBinding> getBindingClass() {
        return ActivityMainBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Stores each attached fragment under its simple class name, the same key init reads back. On
     * recreation the existing instances are reused instead of new copies being stacked into
     * flContainer. The keys stay distinct only while every tab uses a different fragment class.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (Fragment mFragment : this.mFragments) {
            if (mFragment.isAdded()) {
                fragmentManager.putFragment(outState, mFragment.getClass().getSimpleName(), mFragment);
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    /**
     * Builds the tab list in a fixed order: 0 bookstore, 1 bookcase, 2 classify, 3 community, 4
     * mine. The tab listeners and event handlers depend on these indices. Clearing the list first
     * keeps a repeated init from adding entries twice.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mFragments.clear();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // An empty bundle holds no keys, so on a fresh start every lookup below returns null and
        // each fragment is created new.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }

        Fragment bookStoreFragment = fragmentManager.getFragment(savedInstanceState, BookStoreFragment.class.getSimpleName());
        Fragment bookCaseFragment = fragmentManager.getFragment(savedInstanceState, BookCaseFragment.class.getSimpleName());
        Fragment classifyFragment = fragmentManager.getFragment(savedInstanceState, NewClassifyFragment.class.getSimpleName());
        Fragment communityFragment = fragmentManager.getFragment(savedInstanceState, CommunityFragment.class.getSimpleName());
        Fragment mineFragment = fragmentManager.getFragment(savedInstanceState, MineFragment.class.getSimpleName());


        if (bookStoreFragment == null) {
            bookStoreFragment = new BookStoreFragment();
        }

        if (bookCaseFragment == null) {
            bookCaseFragment = new BookCaseFragment();
        }

        if (classifyFragment == null) {
            classifyFragment = new NewClassifyFragment();
        }
        if (communityFragment == null) {
            communityFragment = new CommunityFragment();
        }

        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }

        this.mFragments.add(bookStoreFragment);
        this.mFragments.add(bookCaseFragment);
        this.mFragments.add(classifyFragment);
        this.mFragments.add(communityFragment);
        this.mFragments.add(mineFragment);

        // All five are attached before the first switch, so switchFragment normally only has to
        // show or hide them.
        addFragment();

        // Only the BOOKSTORE value opens the bookstore. Any other stored start value opens the
        // bookcase at index 1.
        int startConfig = CacheManager.getInt("START_CONFIG", StartConfig.BOOKSTORE);
        if (startConfig == StartConfig.BOOKSTORE) {
            switchFragment(0);
        } else {
            switchFragment(1);
        }


        // The service is started only when every requested permission is granted. If any
        // permission is denied, this screen does not start it.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                    }
                }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) {
                    Intent intent = new Intent(mContext, NorraLorService.class);
                    startService(intent);
                }
            }
        });

        // Logs the device info and MAC address at error level for diagnostics.
        QLog.e(DeviceUtils.getDeviceInfo(this) + "  ====== " + DeviceUtils.getMac(this));


    }

    /**
     * Adds only fragments that are not yet attached, because restored ones already are. commitNow
     * runs at once, so isAdded is already true when switchFragment runs right after.
     */
    private void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment mFragment : this.mFragments) {
            if (!mFragment.isAdded()) {
                transaction.add(R.id.flContainer, mFragment);
            }
        }
        transaction.commitNow();
    }

    /**
     * Each presenter gets this activity as its view and goes into the list that the base class
     * receives.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mUserVipInfoPresenter = new UserVipInfoPresenter(this));
        presenters.add(mUserInfoPresenter = new UserInfoPresenter(this));
        presenters.add(mSignTaskPresenter = new SignTaskPresenter(this));
        presenters.add(mSignPresenter = new SignPresenter(this));
        presenters.add(mFinishSignTaskPresenter = new FinishSignTaskPresenter(this));
    }

    /**
     * The five tab buttons map to indices 0 to 4 in the same order as the fragment list.
     */
    @Override
    protected void initListener() {
        super.initListener();
        mBinding.flBookStore.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(0);
            }
        });
        mBinding.flBookcase.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(1);
            }
        });
        mBinding.flClassify.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(2);
            }
        });
        mBinding.flCommunity.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(3);
            }
        });
        mBinding.flMine.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(4);
            }
        });
        // Toggles the floating menu according to mShowMenu.
        mBinding.ivMenu.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mShowMenu) {
                    hideMenu();
                } else {
                    showMenu();
                }
            }
        });

        // Without a login this opens the login screen and leaves the menu expanded. With a login
        // it opens publishing and collapses the menu.
        mBinding.ivPost.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (!AccountManager.getInstance().checkLogin()) {
                    LoginActivity.start(mContext);
                } else {
                    PublishActivity.start(mContext);
                    hideMenu();
                }

            }
        });

        mBinding.ivRecommend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {

            }
        });
        // Follows the same login gate as the post button, but opens the book upload screen.
        mBinding.ivTransport.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {

                if (!AccountManager.getInstance().checkLogin()) {
                    LoginActivity.start(mContext);
                } else {
                    UploadBookActivity.start(mContext);
                    hideMenu();
                }
            }
        });
        // The sign card is only visible on the mine tab for a logged-in user (see showSign).
        mBinding.cardSign.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SignActivity.start(mContext);
            }
        });
    }

    /**
     * The push alias and the user info are requested only when logged in. Sign tasks are fetched
     * either way.
     */
    @Override
    protected void initData() {
        super.initData();
        if (AccountManager.getInstance().checkLogin()) {
            JPushInterface.setAlias(getApplicationContext(), 1, AccountManager.getInstance().getUserId());
            getUserInfo();
        }
        mSignTaskPresenter.getSignTask();
    }


    /**
     * For an index from 0 to 4, exactly one tab is selected. Any other index leaves all five
     * unselected.
     */
    private void changeViewState(int index) {
        mBinding.flBookStore.setSelected(index == 0);
        mBinding.flBookcase.setSelected(index == 1);
        mBinding.flClassify.setSelected(index == 2);
        mBinding.flCommunity.setSelected(index == 3);
        mBinding.flMine.setSelected(index == 4);
    }


    /**
     * Updates the floating buttons, the sign card and the tab selection first, then runs one
     * transaction that hides every other fragment and shows the target. For example, index 3 shows
     * the menu, post and transport buttons, hides the sign card, selects community and hides
     * fragments 0, 1, 2 and 4. For an index outside 0 to 4, every fragment is hidden and none is
     * shown. Committing with state loss allowed lets event handlers switch tabs after state is
     * saved without throwing, at the cost of that change possibly not being kept.
     */
    public void switchFragment(int index) {
        showButton(index == 3);
        showSign(index == 4);
        changeViewState(index);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < this.mFragments.size(); i++) {
            if (i != index) {
                transaction.hide(this.mFragments.get(i));
            } else {
                if (this.mFragments.get(index).isAdded()) {
                    transaction.show(this.mFragments.get(index));
                } else {
                    // Falls back to adding the fragment if it is not attached yet.
                    transaction.add(R.id.flContainer, this.mFragments.get(index));
                }
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * The sign card shows only on the mine tab and only while a user is logged in.
     */
    private void showSign(boolean show) {
        if (!show) {
            mBinding.cardSign.setVisibility(View.GONE);
            return;
        }

        mBinding.cardSign.setVisibility(AccountManager.getInstance().checkLogin() ? View.VISIBLE : View.GONE);
    }

    /**
     * The recommend button stays hidden on every tab. Only menu, post and transport follow the
     * community tab.
     */
    private void showButton(boolean show) {
        mBinding.ivMenu.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.ivPost.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.ivRecommend.setVisibility(View.GONE);
        mBinding.ivTransport.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void getUserInfo() {
        if (AccountManager.getInstance().checkLogin()) {
            // The VIP info is written onto the cached user, so it is asked for once that is saved.
            mUserInfoPresenter.getUserInfo(AccountManager.getInstance().getUserId());
        }
    }

    /**
     * Two presses within 500 ms exit. For example, a press at t=1000 shows the hint and stores
     * 1000, so a press at 1300 (300 ms later) exits, while a press at 1600 (600 ms later) shows
     * the hint again and stores 1600.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - mLastClickedTime) < 500) {
            super.onBackPressed();
        } else {
            showError("再按一次返回键退出App");
            mLastClickedTime = currentTime;
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            // After a login, this registers the push alias and reloads the user info and sign
            // tasks.
            case "LOGIN_SUCCESS": {
                JPushInterface.setAlias(getApplicationContext(), 1, AccountManager.getInstance().getUserId());
                getUserInfo();
                mSignTaskPresenter.getSignTask();
                break;
            }

            case "updateUserInfo":
            case "updateUserVipInfo": {
                getUserInfo();
                break;
            }
            // Refreshes the user. If the first-recharge task cached by getSignTaskSuccess exists
            // and its task field is 0, it asks the server to finish that task and passes along a
            // message. If no task list has been cached, nothing more happens.
            case "PAY_SUCCESS": {
                getUserInfo();
                SignTaskDto signTaskDto = CacheManager.getObject("SIGN_TASK_FIRST_RECHARGE", SignTaskDto.class);
                if (signTaskDto != null) {
                    if (signTaskDto.getTask() == 0) {
                        mFinishSignTaskPresenter.finishTask(signTaskDto.getId(), "您已完成首次充值任务，请到签到页领取奖励");
                    }
                }
                break;
            }
            // Switches to the bookcase, then posts the sticky "my_download" event.
            case "showBookcase": {
                switchFragment(1);
                EventManager.postSticky(new Event("my_download"));
                break;
            }
            case "SHOW_BOOKSTORE": {
                switchFragment(0);
                break;
            }
            // This is the last case, so the missing break has no effect.
            case "UPDATE_TASK": {
                mSignTaskPresenter.getSignTask();
            }
        }
    }

    @Override
    public void getUserVipInfoError(String message) {

    }

    /**
     * Updates the in-memory cached user, if any. Only the string "1" counts as VIP, and a null or
     * other value gives false, because the literal is the receiver of equals.
     * "updateUserInfoSuccess" is posted even when no user is cached.
     */
    @Override
    public void getUserVipInfoSuccess(UserVipInfoDto userVipInfoDto) {
        UserInfoDto userInfo = AccountManager.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.setVip("1".equals(userVipInfoDto.getIsvip()));
            userInfo.setExpireDate(userVipInfoDto.getOvertimes());
        }
        EventManager.post(new Event("updateUserInfoSuccess"));
    }

    /**
     * Saves the user first because the VIP callback writes onto that cached object. Listeners
     * therefore get "updateUserInfoSuccess" twice per refresh: now, and again after the VIP info
     * arrives.
     */
    @Override
    public void getUserInfoSuccess(UserInfoDto userInfoDto) {
        AccountManager.getInstance().saveUserInfo(userInfoDto);
        mUserVipInfoPresenter.getUserVipInfo();
        EventManager.post(new Event("updateUserInfoSuccess"));
    }

    @Override
    public void getUserInfoError(String message) {

    }

    /**
     * While the menu is open, any touch that reaches the activity collapses it and is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mShowMenu) {
            hideMenu();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Public so that other code can hide or show the whole bottom tab bar.
     */
    public void showTab(boolean visible) {
        mBinding.llBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Animates each button from its expanded offset back to 0 over 200 ms. With a height of 100
     * px, transport moves from -120 to 0 and post from -240 to 0, and recommend moves from
     * (-width, height) back to the origin. The start points are fixed, not read from the current
     * position, so collapsing mid-animation jumps to the full offset before moving. Any running
     * set is cancelled first so two sets never drive the same properties.
     */
    public void hideMenu() {
        mShowMenu = false;
        int width = mBinding.ivTransport.getMeasuredWidth();
        int height = mBinding.ivTransport.getMeasuredHeight();
        ObjectAnimator transportTranslationX = ObjectAnimator.ofFloat(mBinding.ivTransport, "translationX", 0, 0);
        ObjectAnimator transportTranslationY = ObjectAnimator.ofFloat(mBinding.ivTransport, "translationY", -1.2f * height, 0);

        width = mBinding.ivPost.getMeasuredWidth();
        height = mBinding.ivPost.getMeasuredHeight();
        ObjectAnimator postTranslationX = ObjectAnimator.ofFloat(mBinding.ivPost, "translationX", 0, 0);
        ObjectAnimator postTranslationY = ObjectAnimator.ofFloat(mBinding.ivPost, "translationY", -2.4f * height, 0);

        width = mBinding.ivRecommend.getMeasuredWidth();
        height = mBinding.ivRecommend.getMeasuredHeight();

        ObjectAnimator recommendTranslationX = ObjectAnimator.ofFloat(mBinding.ivRecommend, "translationX", -width, 0);
        ObjectAnimator recommendTranslationY = ObjectAnimator.ofFloat(mBinding.ivRecommend, "translationY", height, 0);
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.setDuration(200);
        mAnimatorSet.playTogether(transportTranslationX, transportTranslationY, postTranslationX, postTranslationY, recommendTranslationX, recommendTranslationY);
        mAnimatorSet.start();
    }

    /**
     * Reverses hideMenu: transport rises 1.2 heights and post rises 2.4 heights, so post ends
     * above transport, while recommend moves left by its width and down by its height. The sizes
     * are measured values, so views not yet laid out give offsets of 0 and nothing visibly moves.
     */
    private void showMenu() {
        mShowMenu = true;
        int width = mBinding.ivTransport.getMeasuredWidth();
        int height = mBinding.ivTransport.getMeasuredHeight();
        ObjectAnimator transportTranslationX = ObjectAnimator.ofFloat(mBinding.ivTransport, "translationX", 0, 0);
        ObjectAnimator transportTranslationY = ObjectAnimator.ofFloat(mBinding.ivTransport, "translationY", 0, -1.2f * height);

        width = mBinding.ivPost.getMeasuredWidth();
        height = mBinding.ivPost.getMeasuredHeight();
        ObjectAnimator postTranslationX = ObjectAnimator.ofFloat(mBinding.ivPost, "translationX", 0, 0);
        ObjectAnimator postTranslationY = ObjectAnimator.ofFloat(mBinding.ivPost, "translationY", 0, -2.4f * height);

        width = mBinding.ivRecommend.getMeasuredWidth();
        height = mBinding.ivRecommend.getMeasuredHeight();

        ObjectAnimator recommendTranslationX = ObjectAnimator.ofFloat(mBinding.ivRecommend, "translationX", 0, -width);
        ObjectAnimator recommendTranslationY = ObjectAnimator.ofFloat(mBinding.ivRecommend, "translationY", 0, height);
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.setDuration(200);
        mAnimatorSet.playTogether(transportTranslationX, transportTranslationY, postTranslationX, postTranslationY, recommendTranslationX, recommendTranslationY);
        mAnimatorSet.start();
    }


    /**
     * Cancels any running menu animation when the screen is released, so it stops changing the
     * views.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
    }

    @Override
    public void getSignInfoSuccess(SignDto signDto) {

    }

    @Override
    public void getSignInfoError(String errorMsg) {

    }

    /**
     * Shows a success toast after the daily sign-in.
     */
    @Override
    public void everydaySignSuccess() {
        showSuccess("签到成功");
    }

    /**
     * Shows the presenter's error message as the toast text.
     */
    @Override
    public void everydaySignError(String errorMsg) {
        showError(errorMsg);
    }

    @Override
    public void getRewordSuccess() {


    }

    @Override
    public void getRewordError(String errorMsg) {

    }

    /**
     * Caches each known task under a fixed key by its type string. Types that are not listed are
     * not cached, and if two tasks share a type, the later one in the list overwrites the earlier.
     * The SIGN_TASK_FIRST_RECHARGE entry is the one the PAY_SUCCESS handler reads.
     */
    @Override
    public void getSignTaskSuccess(List<SignTaskDto> signTaskDtoList) {
        for (SignTaskDto signTaskDto : signTaskDtoList) {
            if (CheckUtils.checkEqual("newqq", signTaskDto.getTasktype())) {
                CacheManager.putObject("SIGN_TASK_FIRST_BIND_QQ", signTaskDto);
            }
            if (CheckUtils.checkEqual("newphone", signTaskDto.getTasktype())) {
                CacheManager.putObject("SIGN_TASK_FIRST_BIND_PHONE", signTaskDto);
            }

            if (CheckUtils.checkEqual("newhead", signTaskDto.getTasktype())) {
                CacheManager.putObject("SIGN_TASK_FIRST_CHANGE_AVATAR", signTaskDto);
            }
            if (CheckUtils.checkEqual("newpay", signTaskDto.getTasktype())) {
                CacheManager.putObject("SIGN_TASK_FIRST_RECHARGE", signTaskDto);
            }
            if (CheckUtils.checkEqual("public_post", signTaskDto.getTasktype())) {
                CacheManager.putObject("SIGN_TASK_FIRST_DAY_REPLY", signTaskDto);
            }
            if (CheckUtils.checkEqual("public_thread", signTaskDto.getTasktype())) {
                CacheManager.putObject("SIGN_TASK_FIRST_DAY_POST", signTaskDto);
            }
            if (CheckUtils.checkEqual("public_share", signTaskDto.getTasktype())) {
                CacheManager.putObject("SIGN_TASK_FIRST_DAY_SHARE", signTaskDto);
            }
            if (CheckUtils.checkEqual("public_read", signTaskDto.getTasktype())) {
                CacheManager.putObject("SIGN_TASK_FIRST_DAY_READ", signTaskDto);
            }
        }
    }

    @Override
    public void getSignTaskError(String errorMsg) {

    }

    /**
     * Shows the message returned when a task is finished, as the success toast.
     */
    @Override
    public void finishTaskSuccess(String message) {
        showSuccess(message);
    }

    /**
     * Shows the failure text from finishing a task as an error toast.
     */
    @Override
    public void finishTaskError(String errorMsg) {
        showError(errorMsg);
    }
}
