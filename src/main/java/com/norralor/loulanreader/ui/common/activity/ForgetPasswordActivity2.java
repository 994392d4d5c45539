/*
 * Second step of password recovery: it receives the phone number and verification code from the
 * first step and lets the user set a new password. Commit trims both password fields, requires
 * them to match, and sends phone, new password and code to ForgetPasswordPresenter2. Success
 * starts the login screen, and an error shows the presenter's message. The right-hand image leaves
 * the flow for the home screen.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.SingleListener;
import com.common.utils.ActivityStack;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityForgetPassword2Binding;
import com.norralor.loulanreader.mvp.contract.common.ForgetPasswordContract2;
import com.norralor.loulanreader.mvp.presetner.common.ForgetPasswordPresenter2;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

/**
 * 忘记密码2
 */
public class ForgetPasswordActivity2 extends BaseMvpActivity<ActivityForgetPassword2Binding> implements ForgetPasswordContract2.ForgetPasswordView {

    private static final String EXTRA_PHONE = "phone";
    private static final String EXTRA_CODE = "code";

    private ForgetPasswordPresenter2 mForgetPasswordPresenter;

    // 上一个页面存储过来的东西
    private String mPhone;
    private String mCode;

    /**
     * Called by the first step with the phone stored when the code was sent and the code typed
     * there; both are passed unchanged to resetPassword.
     */
    public static void start(Context context, String phone, String code) {
        Intent intent = new Intent(context, ForgetPasswordActivity2.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_CODE, code);
        context.startActivity(intent);
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        mPresenters.add(mForgetPasswordPresenter = new ForgetPasswordPresenter2(this));
    }

    @Override
    protected Class<ActivityForgetPassword2Binding> getBindingClass() {
        return ActivityForgetPassword2Binding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPhone = getIntent().getStringExtra(EXTRA_PHONE);
        mCode = getIntent().getStringExtra(EXTRA_CODE);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("忘记密码");
        setRightImage(R.drawable.ic_login_home);
    }

    @Override
    protected void onRightImageClicked(View v) {
        super.onRightImageClicked(v);
        // Closes every activity except MainActivity and then starts it, the same exit as in the
        // first step.
        ActivityStack.finishAllActivityExceptClass(MainActivity.class);
        MainActivity.start(mContext);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvCommit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Both values are trimmed, so leading or trailing spaces do not count as part of
                // the password, and fields that differ only in such spaces are treated as equal.
                String newPassword = mBinding.etNewPassword.getText().toString().trim();
                String newPassword2 = mBinding.etNewPassword2.getText().toString().trim();
                // Only agreement between the two fields is checked here; no length or content rule
                // is applied before the request.
                if (!CheckUtils.checkEqual(newPassword, newPassword2)) {
                    showError("两次输入的密码不一致");
                    return;
                }
                // 校验通过，使用新密码进行重置
                mForgetPasswordPresenter.resetPassword(mPhone, newPassword2, mCode);
            }
        });
    }

    @Override
    public void resetPasswordSuccess(String data) {
        // Only the login screen is started here; finish is not called on this page.
        showSuccess("重置成功");
        // 返回登录界面
        LoginActivity.start(mContext);
    }

    @Override
    public void resetPasswordError(String msg) {
        showError(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password2;
    }
}
