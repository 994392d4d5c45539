/*
 * Shows the installed version, opens the service agreement and privacy policy, and offers an
 * in-app update. ProtocolPresenter fetches the agreement text, which is then opened in
 * WebActivity. CheckUpdatePresenter fetches update info, which is cached in mUpdateInfo and drives
 * the new-version label. Tapping that label opens an update dialog and then a download dialog,
 * which saves the APK and hands it to the installer. initData and the click handlers use the
 * presenter fields, so createPresenter must have run before them.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.SingleListener;
import com.common.utils.AppUtils;
import com.common.utils.file.FileManager;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityAboutBinding;
import com.norralor.loulanreader.model.dto.CheckUpdateDto;
import com.norralor.loulanreader.model.dto.ProtocolDto;
import com.norralor.loulanreader.mvp.contract.common.CheckUpdateContract;
import com.norralor.loulanreader.mvp.contract.common.ProtocolContract;
import com.norralor.loulanreader.mvp.presetner.common.CheckUpdatePresenter;
import com.norralor.loulanreader.mvp.presetner.common.ProtocolPresenter;
import com.norralor.loulanreader.ui.common.activity.WebActivity;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.ui.dialog.DownloadDialog;
import com.norralor.loulanreader.ui.dialog.UpdateDialog;

import java.io.File;
import java.util.List;

public class AboutActivity extends BaseMvpActivity<ActivityAboutBinding> implements ProtocolContract.ProtocolView, CheckUpdateContract.CheckUpdateView {

    private ProtocolPresenter mProtocolPresenter;
    private CheckUpdatePresenter mCheckUpdatePresenter;
    /**
     * Null until the first successful update check. showUpdateDialog uses it to decide whether to
     * show the dialog or request the info again.
     */
    private CheckUpdateDto mUpdateInfo;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityAboutBinding> getBindingClass() {
        return ActivityAboutBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("关于我们");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mProtocolPresenter = new ProtocolPresenter(this));
        presenters.add(mCheckUpdatePresenter = new CheckUpdatePresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        mBinding.tvVersion.setText(AppUtils.getVersionName());

        // The check runs as soon as the screen loads, so the version label is already coloured
        // before the user taps it.
        mCheckUpdatePresenter.checkUpdate();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // All three agreement links fetch the same protocol and open the same combined page in
        // getProtocolSuccess.
        mBinding.tvPrivacyPolicy.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mProtocolPresenter.getProtocol();
            }
        });
        mBinding.tvRegisterAgreement.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mProtocolPresenter.getProtocol();
            }
        });
        mBinding.tvServiceAgreement.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mProtocolPresenter.getProtocol();
            }
        });
        mBinding.tvNewVersion.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                showUpdateDialog();
            }
        });
    }

    private void showUpdateDialog() {
        // If no result has arrived yet, because the check is still loading or has failed, the tap
        // only starts another check and returns. The user must tap again after checkUpdateSuccess
        // has stored the result.
        if (mUpdateInfo == null) {
            mCheckUpdatePresenter.checkUpdate();
            return;
        }
        DialogManager.showUpdateDialog(getSupportFragmentManager(),
                mUpdateInfo, new UpdateDialog.OnUpdateListener() {
                    @Override
                    public void onUpdate(CheckUpdateDto checkUpdateDto) {
                        // The download URL comes from the cached mUpdateInfo, while the file name
                        // uses the version from the dto the dialog hands back. For example,
                        // version 1.2.0 gives 楼兰1.2.0.apk in the app's Downloads directory.
                        DialogManager.showDownloadDialog(getSupportFragmentManager(),
                                mUpdateInfo.getDownapk(),
                                FileManager.getInstance().getFileConfig()
                                        .getAppFile("Downloads"),
                                "楼兰" + checkUpdateDto.getVersion() + ".apk",
                                true, new DownloadDialog.OnDownloadListener() {
                                    @Override
                                    public void onSuccess(DownloadDialog downloadDialog, String outputFilePath) {

                                    }

                                    @Override
                                    public void onError(DownloadDialog downloadDialog, String message) {
                                        showError(message);
                                    }

                                    @Override
                                    public void onCancel(DownloadDialog downloadDialog) {
                                        showError("取消下载!");
                                    }

                                    @Override
                                    public void onSuccess(DownloadDialog downloadDialog, File file) {
                                        // The file is checked before installing, so a missing
                                        // download is reported as an install failure instead of
                                        // being passed to AppUtils.installApk.
                                        if (!file.exists()) {
                                            showError("安装失败");
                                            return;
                                        }
                                        AppUtils.installApk(mContext, file);
                                    }
                                });
                    }
                });
    }

    @Override
    public void getProtocolSuccess(ProtocolDto protocolDto) {
        // The agreement text from the response goes straight to WebActivity under one combined
        // title.
        WebActivity.start(mContext, "《用户服务协议》和《隐私政策》", protocolDto.getAgreement(), true);
    }

    @Override
    public void getProtocolError(String message) {
        showError(message);
    }

    @Override
    public void checkUpdateSuccess(CheckUpdateDto checkUpdateDto) {
        mUpdateInfo = checkUpdateDto;
        // Any difference in the version strings counts as a new version. For example, installed
        // 1.0.0 and server 1.0.1 give the label 新版V1.0.1 in the darker colour, while equal strings
        // leave the label text unchanged and grey it.
        if (!AppUtils.getVersionName().equals(checkUpdateDto.getVersion())) {
            mBinding.tvNewVersion.setText("新版V" + checkUpdateDto.getVersion());
            mBinding.tvNewVersion.setTextColor(AppUtils.getColor(R.color.color333333));
        } else {
            mBinding.tvNewVersion.setTextColor(AppUtils.getColor(R.color.color666666));
        }
    }

    @Override
    public void checkUpdateError(String message) {
        // On failure the label is greyed and mUpdateInfo keeps its previous value, so a later tap
        // retries the check if nothing was cached.
        mBinding.tvNewVersion.setTextColor(AppUtils.getColor(R.color.color666666));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
