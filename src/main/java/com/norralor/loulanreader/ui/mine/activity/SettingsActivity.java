/*
 * A settings screen that stores the preferred start tab, opens the account and about screens,
 * checks for app updates and logs out. The start tab is kept under the "START_CONFIG" cache key.
 * refreshStartConfig re-reads it after each change, so the bookstore and bookcase rows match the
 * stored value. An update check compares the server version with the installed one, then chains an
 * update dialog into a download dialog and installs the downloaded APK. Logout runs through
 * LogoutPresenter, and only its success callback clears the local account and resets the activity
 * stack to login.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.listener.SingleListener;
import com.common.utils.ActivityStack;
import com.common.utils.AppUtils;
import com.common.utils.cache.CacheManager;
import com.common.utils.cache.StartConfig;
import com.common.utils.file.FileManager;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivitySettingsBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.CheckUpdateDto;
import com.norralor.loulanreader.mvp.contract.common.CheckUpdateContract;
import com.norralor.loulanreader.mvp.contract.mine.LogoutContract;
import com.norralor.loulanreader.mvp.presetner.common.CheckUpdatePresenter;
import com.norralor.loulanreader.mvp.presetner.mine.LogoutPresenter;
import com.norralor.loulanreader.ui.common.activity.LoginActivity;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.ui.dialog.DownloadDialog;
import com.norralor.loulanreader.ui.dialog.UpdateDialog;

import java.io.File;
import java.util.List;

/**
 * 设置
 * */
public class SettingsActivity extends BaseMvpActivity<ActivitySettingsBinding> implements LogoutContract.LogoutView, CheckUpdateContract.CheckUpdateView {
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    private LogoutPresenter mLogoutPresenter;
    private CheckUpdatePresenter mCheckUpdatePresenter;

    @Override
    protected Class<ActivitySettingsBinding> getBindingClass() {
        return ActivitySettingsBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected boolean showTitleBar() {
        // Keeps the base class's default title-bar behaviour.
        return super.showTitleBar();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("设置");
        // The logout row is hidden for guests. It is set once here, so it is not re-evaluated when
        // this screen is shown again.
        mBinding.tvLogout.setVisibility(AccountManager.getInstance().checkLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvAccount.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                AccountActivity.start(mContext);
            }
        });

        mBinding.tvBookStore.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The value is written before the refresh, so refreshStartConfig reads the new
                // choice and highlights the tapped row.
                CacheManager.putInteger("START_CONFIG", StartConfig.BOOKSTORE);
                refreshStartConfig();
            }
        });

        mBinding.tvBookcase.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                CacheManager.putInteger("START_CONFIG", StartConfig.BOOKCASE);
                refreshStartConfig();
            }
        });
        mBinding.tvPersonal.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Unlike tvAccount, which opens AccountActivity unconditionally, this row requires
                // a login. Otherwise it sends the user to LoginActivity.
                if (AccountManager.getInstance().checkLogin()) {
                    AccountActivity.start(mContext);
                } else {
                    showError("请登录后操作");
                    LoginActivity.start(mContext);
                }
            }
        });
        mBinding.tvBright.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {

            }
        });
        mBinding.tvClearCache.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {

            }
        });
        mBinding.tvCheckUpdate.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mCheckUpdatePresenter.checkUpdate();
            }
        });
        mBinding.tvPrivacyPolicy.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {

            }
        });
        mBinding.tvAboutUs.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                AboutActivity.start(mContext);
            }
        });
        mBinding.tvLogout.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mLogoutPresenter.logout();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        refreshStartConfig();
    }

    private void refreshStartConfig() {
        // Falls back to BOOKSTORE when no value is stored, so a fresh install shows the bookstore
        // row selected. A stored value equal to neither constant leaves both rows unselected.
        int types = CacheManager.getInt("START_CONFIG", StartConfig.BOOKSTORE);
        mBinding.tvBookStore.setSelected(types == StartConfig.BOOKSTORE);
        mBinding.tvBookcase.setSelected(types == StartConfig.BOOKCASE);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mLogoutPresenter = new LogoutPresenter(this);
        mCheckUpdatePresenter = new CheckUpdatePresenter(this);
        presenters.add(mLogoutPresenter);
        presenters.add(mCheckUpdatePresenter);
    }

    @Override
    public void logoutSuccess() {
        // The local account is cleared only after the server confirms. LoginActivity is started
        // before the stack is cleared, so it survives finishAllActivityExceptClass, while this
        // screen and all others are finished. The event is posted last so listeners see the
        // logged-out state.
        AccountManager.getInstance().logout();
        LoginActivity.start(mContext);
        ActivityStack.finishAllActivityExceptClass(LoginActivity.class);
        EventManager.post(new Event("updateUserInfo"));
    }

    @Override
    public void logoutError(String mMessage) {
        showError(mMessage);
    }

    @Override
    public void checkUpdateSuccess(CheckUpdateDto mVersionInfo) {
        // An exact string comparison: any difference brings up the dialog, even an older server
        // version. Example: installed "1.2.0" and server "1.1.9" still prompts.
        if (AppUtils.getVersionName().equals(mVersionInfo.getVersion())) {
            return;
        }
        DialogManager.showUpdateDialog(getSupportFragmentManager(), mVersionInfo, new UpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdate(CheckUpdateDto mVersionInfo) {
                // Downloads into the app's "Downloads" directory under a name built from a fixed
                // prefix, the server version and ".apk".
                DialogManager.showDownloadDialog(getSupportFragmentManager(), mVersionInfo.getDownapk(), FileManager.getInstance().getFileConfig().getAppFile("Downloads"), "楼兰" + mVersionInfo.getVersion() + ".apk", true, new DownloadDialog.OnDownloadListener() {
                    @Override
                    public void onError(DownloadDialog mDialog, String mMessage) {

                    }

                    @Override
                    public void onSuccess(DownloadDialog mDialog, String mFilePath) {

                    }

                    @Override
                    public void onSuccess(DownloadDialog mDialog, File mFile) {
                        // The existence check runs before installApk, so a missing download shows
                        // an error instead of starting the installer.
                        if (!mFile.exists()) {
                            showError("安装失败");
                            return;
                        }
                        AppUtils.installApk(mContext, mFile);
                    }

                    @Override
                    public void onCancel(DownloadDialog mDialog) {
                        showError("取消下载!");
                    }
                });

            }
        });
    }

    @Override
    public void checkUpdateError(String mMessage) {
        showError(mMessage);
    }
}
