/*
 * Lets a logged-in user change their password. The commit click reads the three fields, stops at
 * the first empty one with an error, and otherwise passes all three to ResetPasswordPresenter. The
 * presenter answers through resetPasswordSuccess or resetPasswordError. On success the local
 * session is ended, the login screen opens and this screen closes, with a message asking the user
 * to log in again.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.SingleListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityResetPasswordBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.mvp.contract.common.ResetPasswordContract;
import com.norralor.loulanreader.mvp.presetner.mine.ResetPasswordPresenter;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseMvpActivity<ActivityResetPasswordBinding> implements ResetPasswordContract.ResetPasswordView {

    private ResetPasswordPresenter mResetPasswordPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResetPasswordActivity.class));
    }

    @Override
    protected Class<ActivityResetPasswordBinding> getBindingClass() {
        return ActivityResetPasswordBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("修改密码");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The presenter is kept in a field so the click handler can reach it, and it is also added
        // to the list the base class receives.
        presenters.add(mResetPasswordPresenter = new ResetPasswordPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvCommit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                String oldPassword = mBinding.etOldPassword.getText().toString();
                String newPassword = mBinding.etNewPassword.getText().toString();
                String repeatPassword = mBinding.etRepeatPassword.getText().toString();
                // The checks run in field order and return at the first empty field, so only one
                // error shows at a time. No check here compares the new and repeated passwords;
                // all three values go to the presenter as typed.
                if (CheckUtils.checkEmpty(oldPassword)) {
                    showError("请输入原密码");
                    return;
                }

                if (CheckUtils.checkEmpty(newPassword)) {
                    showError("请输入新密码");
                    return;
                }

                if (CheckUtils.checkEmpty(repeatPassword)) {
                    showError("请重复新密码");
                    return;
                }

                mResetPasswordPresenter.resetPassword(oldPassword, newPassword, repeatPassword);
            }
        });
    }

    @Override
    public void resetPasswordSuccess() {
        showSuccess("修改密码成功，请重新登录");
        // Logout runs before LoginActivity starts. finish() then removes this screen so Back
        // cannot return to a form tied to the ended session.
        AccountManager.getInstance().logout();
        LoginActivity.start(mContext);
        finish();
    }

    @Override
    public void resetPasswordError(String e) {
        showError(e);
    }
}
