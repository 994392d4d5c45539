/*
 * First step of password recovery, with two modes switched by tvSwitch: phone verification, and
 * account plus email. In phone mode, sending a code stores the typed phone number and asks
 * ForgetPasswordPresenter to send a code. On success the send button is disabled and a 60-second
 * countdown from CountDownHandler updates its text until onComplete enables it again. Next in
 * phone mode only checks that a code was typed and hands phone and code to
 * ForgetPasswordActivity2; in email mode it submits account and email through the presenter, and
 * success opens login and closes this screen. mShowEmail holds the mode and decides what next
 * does.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.SingleListener;
import com.common.utils.ActivityStack;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityForgetPasswordBinding;
import com.norralor.loulanreader.mvp.contract.common.ForgetPasswordContract;
import com.norralor.loulanreader.mvp.presetner.common.ForgetPasswordPresenter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.CountDownHandler;

import java.util.List;

public class ForgetPasswordActivity1 extends BaseMvpActivity<ActivityForgetPasswordBinding> implements ForgetPasswordContract.ForgetPasswordView {

    private ForgetPasswordPresenter mForgetPasswordPresenter;

    /**
     * False means the phone form is showing; only showEmail and showPhone change it, together with
     * the visible group and the button text.
     */
    private boolean mShowEmail = false;

    /**
     * Set only when a code is sent, so a number edited afterwards is not what the second page
     * receives.
     */
    private String mPhone; // 存储一下当前输入的手机号，方便第二个页面使用

    /**
     * Drives the resend button: each tick reports the remaining milliseconds, and completion
     * restores the button.
     */
    private CountDownHandler mCountDownHandler = new CountDownHandler(new CountDownHandler.OnCountDownListener() {
        @Override
        public void onTimeUpdate(long millisUntilFinished) {
            // Integer division gives whole seconds, so 59,400 ms remaining is shown as 59 seconds.
            mBinding.tvSendCode.setText(millisUntilFinished / 1000L + "秒后重发");
            mBinding.tvSendCode.setTextColor(AppUtils.getColor(R.color.colorFFC8E7));
        }

        @Override
        public void onComplete() {
            // Enables the button and clears the selected state that sendCodeSuccess set, so a new
            // code can be requested.
            mBinding.tvSendCode.setEnabled(true);
            mBinding.tvSendCode.setText("发送验证码");
            mBinding.tvSendCode.setSelected(false);
        }
    });

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPasswordActivity1.class));
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        mPresenters.add(mForgetPasswordPresenter = new ForgetPasswordPresenter(this));
    }

    @Override
    protected Class<ActivityForgetPasswordBinding> getBindingClass() {
        return ActivityForgetPasswordBinding.class;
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
        // Closes every activity except MainActivity, then starts MainActivity, leaving the
        // recovery flow for the home screen.
        ActivityStack.finishAllActivityExceptClass(MainActivity.class);
        MainActivity.start(mContext);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvSendCode.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mPhone = mBinding.etPhone.getText().toString();
                // Only emptiness is checked; the number's format is not checked before it reaches
                // the presenter.
                if (CheckUtils.checkEmpty(mPhone)) {
                    showError("请输入手机号");
                    return;
                }
                mForgetPasswordPresenter.sendCode(mPhone);
            }
        });
        mBinding.tvSwitch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mShowEmail) {
                    showPhone();
                } else {
                    showEmail();
                }
            }
        });
        mBinding.tvBackLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.tvNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // One button either submits or moves to the next step, matching the text that
                // showEmail or showPhone set for the current mode.
                if (mShowEmail) {
                    // 校验账号和邮箱
                    String account = mBinding.etAccount.getText().toString();
                    String email = mBinding.etEmail.getText().toString();
                    if (CheckUtils.checkEmpty(account)) {
                        showError("请输入账号");
                        return;
                    }
                    if (CheckUtils.checkEmpty(email)) {
                        showError("请输入邮箱");
                        return;
                    }
                    mForgetPasswordPresenter.forgetPasswordEmail(account, email);
                } else {
                    // 校验验证码后进行下一步
                    String code = mBinding.etCode.getText().toString();
                    // The code is not checked here; it goes to the second page with mPhone, where
                    // both are sent with the new password.
                    if (CheckUtils.checkEmpty(code)) {
                        showError("请输入验证码");
                        return;
                    }
                    // 可进行下一步
                    ForgetPasswordActivity2.start(mContext, mPhone, code);
                }
            }
        });
    }

    /**
     * 显示email方式
     */
    private void showEmail() {
        mBinding.groupEmail.setVisibility(View.VISIBLE);
        mBinding.groupPhone.setVisibility(View.GONE);
        mShowEmail = true;
        // 按钮变提交
        mBinding.tvNext.setText("提交");
    }

    /**
     * 显示手机号方式
     */
    private void showPhone() {
        mBinding.groupEmail.setVisibility(View.GONE);
        mBinding.groupPhone.setVisibility(View.VISIBLE);
        mShowEmail = false;
        // 按钮：下一步
        mBinding.tvNext.setText("下一步");
    }

    @Override
    public void sendCodeSuccess(String data) {
        showSuccess("验证码已下发，请注意查收！");
        mBinding.tvSendCode.setSelected(true);
        mBinding.tvSendCode.setEnabled(false);
        // Locks the button in its selected, disabled state and starts a 60-second countdown whose
        // callbacks update the button and finally unlock it.
        mCountDownHandler.sendCountDownMessage(60);
    }

    @Override
    public void sendCodeError(String msg) {
        showError(msg);
    }

    @Override
    public void resetPasswordSuccess(String data) {
        showSuccess("重置成功");
        LoginActivity.start(mContext);
    }

    @Override
    public void resetPasswordError(String msg) {
        showError(msg);
    }

    @Override
    public void forgetPasswordEmailSuccess() {
        // Unlike the phone path, this success both opens the login screen and finishes this page.
        showSuccess("修改成功");
        // 跳转回登录
        LoginActivity.start(mContext);
        // 关闭自己
        finish();
    }

    @Override
    public void forgetPasswordEmailError(String msg) {
        showError(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }
}
