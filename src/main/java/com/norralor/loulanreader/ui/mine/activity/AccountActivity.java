/*
 * Account settings screen that shows the logged-in user's profile and handles its edits: start
 * page choice, avatar, nickname, signature, phone, password, QQ binding and logout. An avatar
 * change goes from the photo dialog to onActivityResult, then through Luban compression to
 * UpdateAvatarPresenter, and ends in updateAvatarSuccess or updateAvatarError. QQ binding goes
 * from the Tencent login to mQQLoginListener, then to QQPresenter's union-id lookup, and on to
 * BindQQPresenter. After an avatar update or QQ bind succeeds, a cached sign task whose task is 0
 * is reported through FinishSignTaskPresenter, and mTaskKey records which cache entry
 * finishTaskSuccess clears. Profile fields come from AccountManager and are reloaded on every
 * resume and on the updateUserInfoSuccess event.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.listener.SingleListener;
import com.common.log.QLog;
import com.common.utils.ActivityStack;
import com.common.utils.AppUtils;
import com.common.utils.cache.CacheManager;
import com.common.utils.cache.StartConfig;
import com.common.utils.file.FileManager;
import com.common.utils.glide.ImageLoader;
import com.google.gson.Gson;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityAccountBinding;
import com.norralor.loulanreader.model.bean.QQInfoBean;
import com.norralor.loulanreader.model.bean.QQLoginResultBean;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.SignTaskDto;
import com.norralor.loulanreader.model.dto.UserInfoDto;
import com.norralor.loulanreader.mvp.contract.common.BindQQContract;
import com.norralor.loulanreader.mvp.contract.common.FinishSignTaskContract;
import com.norralor.loulanreader.mvp.contract.common.QQContract;
import com.norralor.loulanreader.mvp.contract.mine.LogoutContract;
import com.norralor.loulanreader.mvp.contract.mine.UpdateAvatarContract;
import com.norralor.loulanreader.mvp.presetner.common.BindQQPresenter;
import com.norralor.loulanreader.mvp.presetner.common.FinishSignTaskPresenter;
import com.norralor.loulanreader.mvp.presetner.common.QQPresenter;
import com.norralor.loulanreader.mvp.presetner.mine.LogoutPresenter;
import com.norralor.loulanreader.mvp.presetner.mine.UpdateAvatarPresenter;
import com.norralor.loulanreader.ui.common.activity.BindPhoneActivity;
import com.norralor.loulanreader.ui.common.activity.LoginActivity;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.common.activity.ResetPasswordActivity;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.ui.dialog.SelectPhotoDialog;
import com.norralor.loulanreader.utils.MatisseUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AccountActivity extends BaseMvpActivity<ActivityAccountBinding> implements UpdateAvatarContract.UpdateAvatarView, FinishSignTaskContract.FinishSignTaskView, QQContract.QQView, BindQQContract.BindQQView, LogoutContract.LogoutView {

    /**
     * Request code for the camera path; onActivityResult handles it through the same branch as the
     * album code.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;
    private static final int REQUEST_CODE_ALBUM = 2;
    /**
     * Directory that Luban writes compressed images into; it is resolved once, when the class
     * loads, and shared by every instance.
     */
    private static String sTargetPath = FileManager.getInstance().getFileConfig().getAppFile("LuBan");
    private UpdateAvatarPresenter mUpdateAvatarPresenter;
    private FinishSignTaskPresenter mFinishSignTaskPresenter;
    private QQPresenter mQQPresenter;
    private BindQQPresenter mBindQQPresenter;
    private LogoutPresenter mLogoutPresenter;
    /**
     * Parsed QQ login response; its access token starts the union-id lookup in mQQLoginListener.
     */
    private QQLoginResultBean mQQResult;
    /**
     * Cache key of the sign task last reported done, cleared once the server accepts it.
     */
    private String mTaskKey;


    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountActivity.class));
    }

    @Override
    protected Class<ActivityAccountBinding> getBindingClass() {
        return ActivityAccountBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("设置");
        updateUserInfo();
    }

    /**
     * Calling initView again on each resume reloads the title and profile fields, so edits made in
     * EditInfoActivity or BindPhoneActivity show after returning here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    /**
     * Reads START_CONFIG, falling back to BOOKSTORE when nothing is stored, and marks the matching
     * option selected; for example, a stored BOOKCASE selects tvBookcase and clears tvBookStore,
     * while a value equal to neither leaves both cleared.
     */
    private void refreshStartConfig(){
        int config = CacheManager.getInt("START_CONFIG",StartConfig.BOOKSTORE);
        mBinding.tvBookStore.setSelected(config == StartConfig.BOOKSTORE);
        mBinding.tvBookcase.setSelected(config == StartConfig.BOOKCASE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvBookStore.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Saving before refreshing means the selection shown always comes from the cached
                // value, not from the click itself.
                CacheManager.putInteger("START_CONFIG",StartConfig.BOOKSTORE);
                refreshStartConfig();
            }
        });
        mBinding.tvBookcase.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                CacheManager.putInteger("START_CONFIG",StartConfig.BOOKCASE);
                refreshStartConfig();
            }
        });
        // Both dialog choices hand off to Matisse, and the chosen image comes back through
        // onActivityResult under the matching request code.
        mBinding.ivAvatar.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Every profile handler repeats this login gate; the return stops the action, so
                // no dialog or editor opens for a logged-out user.
                if (!AccountManager.getInstance().checkLogin()) {
                    showError("请登录后操作");
                    LoginActivity.start(mContext);
                    return;
                }
                showSuccess("头像");
                DialogManager.showSelectPhotoDialog(getSupportFragmentManager(), new SelectPhotoDialog.OnSelectPhotoListener() {
                    @Override
                    public void onPhoto() {
                        MatisseUtils.takePhoto(mActivity, REQUEST_CODE_TAKE_PHOTO);
                    }

                    @Override
                    public void onAlbum() {
                        MatisseUtils.chooseOneAlbum(mActivity, REQUEST_CODE_ALBUM);
                    }
                });
            }
        });
        mBinding.llNickName.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (!AccountManager.getInstance().checkLogin()) {
                    showError("请登录后操作");
                    LoginActivity.start(mContext);
                    return;
                }
                // The current nickname text is passed along, so the editor starts with what this
                // screen shows.
                EditInfoActivity.start(mContext, EditInfoActivity.FROM_NAME, mBinding.tvNickName.getText().toString());
            }
        });
        mBinding.llBindPhone.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (!AccountManager.getInstance().checkLogin()) {
                    showError("请登录后操作");
                    LoginActivity.start(mContext);
                    return;
                }
                BindPhoneActivity.start(mContext);
            }
        });
        mBinding.llResetPassword.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (!AccountManager.getInstance().checkLogin()) {
                    showError("请登录后操作");
                    LoginActivity.start(mContext);
                    return;
                }
                ResetPasswordActivity.start(mContext);
            }
        });
        mBinding.llBindQQ.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (!AccountManager.getInstance().checkLogin()) {
                    showError("请登录后操作");
                    LoginActivity.start(mContext);
                    return;
                }
                // A Tencent instance is created on each click. Login only starts when there is no
                // valid session, so with a valid session the click does nothing further. The login
                // result returns through onActivityResult and is forwarded to mQQLoginListener.
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", AppUtils.getContext(), "com.norralor.loulanreader.fileprovider");
                if (!mTencent.isQQInstalled(AppUtils.getContext())) {
                    showError("未安装QQ");
                    return;
                }
                if (!mTencent.isSessionValid()) {
                    mTencent.login(mActivity, "all", mQQLoginListener);
                }
            }
        });
        mBinding.llSignature.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (!AccountManager.getInstance().checkLogin()) {
                    showError("请登录后操作");
                    LoginActivity.start(mContext);
                    return;
                }
                EditInfoActivity.start(mContext, EditInfoActivity.FROM_SIGNATURE, mBinding.tvSignature.getText().toString());
            }
        });
        mBinding.tvLogout.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Logout has no login gate; the presenter answers through logoutSuccess or
                // logoutError.
                mLogoutPresenter.logout();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Sets the start page selection once at setup; after that, only the two click handlers
        // refresh it.
        refreshStartConfig();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are dropped for every request code, the QQ
        // login result included.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_TAKE_PHOTO:
                case REQUEST_CODE_ALBUM:
                    List<String> pathList = Matisse.obtainPathResult(data);
                    // Only the first returned path is used; an empty list does nothing and never
                    // shows the loading indicator.
                    if (pathList.size() > 0) {
                        String path = pathList.get(0);
                        // The loading indicator is dismissed in updateAvatarSuccess or
                        // updateAvatarError once the upload answers, or in onError when compression fails.
                        showLoading();
                        saveFileAndCompressPic(mContext, new File(path), new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // Uploads the compressed copy rather than the picked original; the
                                // loading indicator stays up until the presenter answers.
                                mUpdateAvatarPresenter.updateAvatar(file.getAbsolutePath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                showError("图片压缩失败");
                            }
                        });
                    }
                    break;
                // request code of the QQ login
                case 11101:
                    Tencent.onActivityResultData(requestCode, resultCode, data, mQQLoginListener);
                    break;
            }
        }
    }

    /**
     * Luban leaves files at or below 100 KB uncompressed (ignoreBy) and writes its output into
     * sTargetPath; the outcome arrives through the listener's onSuccess or onError.
     */
    public static void saveFileAndCompressPic(Context context, File file, OnCompressListener mOnCompressListener) {
        Luban.with(context)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(sTargetPath)
                .setCompressListener(mOnCompressListener).launch();
    }

    @Override
    protected void createPresenter(List<BasePresenter> basePresenters) {
        // Each presenter is bound to this view and added to the list the base class supplies; the
        // fields keep references for the click handlers and callbacks.
        mUpdateAvatarPresenter = new UpdateAvatarPresenter(this);
        basePresenters.add(mUpdateAvatarPresenter);
        mFinishSignTaskPresenter = new FinishSignTaskPresenter(this);
        basePresenters.add(mFinishSignTaskPresenter);
        mQQPresenter = new QQPresenter(this);
        basePresenters.add(mQQPresenter);
        mBindQQPresenter = new BindQQPresenter(this);
        basePresenters.add(mBindQQPresenter);
        mLogoutPresenter = new LogoutPresenter(this);
        basePresenters.add(mLogoutPresenter);
    }

    /**
     * s is the new avatar address and is drawn straight away. The updateUserInfo event lets other
     * screens reload. The first-avatar sign task is reported only when it is cached and its task
     * is 0, and mTaskKey is set first so finishTaskSuccess knows which entry to clear.
     */
    @Override
    public void updateAvatarSuccess(String s) {
        showSuccess("更新成功");
        ImageLoader.loadRoundPicture(mContext, s, mBinding.ivAvatar, 100, new CenterCrop());
        EventManager.post(new Event("updateUserInfo"));
        dismissLoading();
        SignTaskDto signTaskDto = CacheManager.getObject("SIGN_TASK_FIRST_CHANGE_AVATAR", SignTaskDto.class);
        if (signTaskDto != null && signTaskDto.getTask() == 0) {
            mTaskKey = "SIGN_TASK_FIRST_CHANGE_AVATAR";
            mFinishSignTaskPresenter.finishTask(signTaskDto.getId(), "您已完成首次更新头像任务，请到签到页领取奖励");
        }
    }

    @Override
    public void updateAvatarError(String s) {
        dismissLoading();
        showError(s);
    }

    /**
     * Both QQ lookups end the same way, binding the openid and unionid to the current account.
     */
    @Override
    public void getQQInfoSuccess(QQInfoBean qqInfoBean) {
        mBindQQPresenter.bindQQ(qqInfoBean.getOpenid(), qqInfoBean.getUnionid());
    }

    @Override
    public void getQQInfoError(String s) {
        showError(s);
    }

    @Override
    public void getQQUnionIdSuccess(QQInfoBean qqInfoBean) {
        mBindQQPresenter.bindQQ(qqInfoBean.getOpenid(), qqInfoBean.getUnionid());
    }

    @Override
    public void getQQUnionIdError(String s) {
        showError(s);
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if (event.getKey().equals("updateUserInfoSuccess")) {
            updateUserInfo();
        }
    }


    /**
     * When AccountManager has no user info, every field keeps whatever it showed before.
     */
    private void updateUserInfo() {
        UserInfoDto userInfoDto = AccountManager.getInstance().getUserInfo();
        if (userInfoDto != null) {
            ImageLoader.loadRoundPicture(mContext, userInfoDto.getFace(), mBinding.ivAvatar, 100, new CenterCrop());
            mBinding.tvNickName.setText(userInfoDto.getUsername());
            mBinding.tvPhone.setText(userInfoDto.getAuthmobile());
            mBinding.tvUserID.setText(userInfoDto.getUid());
            mBinding.tvSignature.setText(userInfoDto.getSignature());
        }
    }

    /**
     * Same sign-task pattern as updateAvatarSuccess, keyed on the first-QQ-bind task.
     */
    @Override
    public void bindQQSuccess() {
        showSuccess("绑定成功，下次可以用qq登录哦");
        SignTaskDto signTaskDto = CacheManager.getObject("SIGN_TASK_FIRST_BIND_QQ", SignTaskDto.class);
        if (signTaskDto != null && signTaskDto.getTask() == 0) {
            mTaskKey = "SIGN_TASK_FIRST_BIND_QQ";
            mFinishSignTaskPresenter.finishTask(signTaskDto.getId(), "您已完成首次绑定qq任务，请到签到页领取奖励");
        }
    }

    @Override
    public void bindQQError(String s) {
        showError(s);
    }

    @Override
    public void finishTaskSuccess(String s) {
        showSuccess(s);
        CacheManager.clearForKey(mTaskKey);
    }

    @Override
    public void finishTaskError(String s) {
        showError(s);
    }

    @Override
    public void logoutSuccess() {
        AccountManager.getInstance().logout();
        ActivityStack.finishAllActivityExceptClass(MainActivity.class);
        LoginActivity.start(mContext);
    }

    @Override
    public void logoutError(String s) {
        showError(s);
    }

    /**
     * Shared by the login call and by the forwarding in onActivityResult. onComplete parses the
     * response JSON with Gson and, when that gives a bean, asks for the union id with its access
     * token; errors and cancellation are only logged.
     */
    private IUiListener mQQLoginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            QLog.e("TAG", "QQ login complete");
            mQQResult = new Gson().fromJson(o.toString(), QQLoginResultBean.class);
            if (mQQResult != null) {
                mQQPresenter.getQQUnionId(mQQResult.getAccess_token());
            }
        }

        @Override
        public void onError(UiError uiError) {
            QLog.e("TAG", uiError.toString());
        }

        @Override
        public void onCancel() {
            QLog.e("TAG", "o.toString()");
        }
    };
}
