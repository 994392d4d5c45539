/*
 * Phone-number login screen using an SMS code. The send-code and login buttons check the text
 * fields and pass them to PhoneLoginPresenter, whose results return through the PhoneLoginView
 * callbacks. When a code is sent, the send button is disabled and mCountDownHandler relabels it on
 * each tick until onComplete enables it again. Editing the phone number cancels any running
 * countdown and resets the button. A successful login is handed to AccountManager, and the
 * title-bar home icon closes other activities and returns to MainActivity.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.SingleListener;
import com.common.utils.ActivityStack;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityPhoneLoginBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.LoginResultDto;
import com.norralor.loulanreader.mvp.contract.common.PhoneLoginContract;
import com.norralor.loulanreader.mvp.presetner.common.PhoneLoginPresenter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.CountDownHandler;

import java.util.List;

/**
 * Description: 手机号快速登录页面
 */
public class PhoneLoginActivity extends BaseMvpActivity<ActivityPhoneLoginBinding> implements PhoneLoginContract.PhoneLoginView {
    /**
     * Set only in createPresenter; the click handlers and callbacks dereference it directly, so
     * they rely on that call having run first.
     */
    private PhoneLoginPresenter mPhoneLoginPresenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Assigning inside add keeps this field and the base class's presenter list pointing at
        // the same instance.
        presenters.add(mPhoneLoginPresenter = new PhoneLoginPresenter(this));
    }

    @Override
    protected Class<ActivityPhoneLoginBinding> getBindingClass() {
        return ActivityPhoneLoginBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("手机快捷登录");
        setRightImage(R.drawable.ic_login_home);
    }

    @Override
    protected void onRightImageClicked(View view) {
        super.onRightImageClicked(view);
        // Every tracked activity other than MainActivity is closed before MainActivity is
        // launched, so back navigation from the main screen does not lead back into this login
        // flow.
        ActivityStack.finishAllActivityExceptClass(MainActivity.class);
        MainActivity.start(mContext);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvSendCode.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Only emptiness is checked before sending, and the raw, untrimmed text is what
                // the presenter receives.
                String phone = mBinding.etPhone.getText().toString();
                if (CheckUtils.checkEmpty(phone)) {
                    showError("请输入手机号码");
                    return;
                }
                mPhoneLoginPresenter.sendSmsCode(phone);
            }
        });

        mBinding.tvLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                String phone = mBinding.etPhone.getText().toString();
                String code = mBinding.etCode.getText().toString();
                // Phone is checked before code and each failure returns early, so one click shows
                // at most one error message.
                if (CheckUtils.checkEmpty(phone)) {
                    showError("请输入手机号码");
                    return;
                }
                if (CheckUtils.checkEmpty(code)) {
                    showError("请输入验证码");
                    return;
                }
                mPhoneLoginPresenter.login(phone, code);
            }
        });

        mBinding.tvBackLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        mBinding.tvForgetPassword.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ForgetPasswordActivity1.start(mContext);
            }
        });

        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the number drops queued countdown ticks and returns the button to
                // its enabled, unselected send state, so a code can be requested at once for the
                // new number.
                mCountDownHandler.removeAll();
                mBinding.tvSendCode.setText("发送验证码");
                mBinding.tvSendCode.setSelected(false);
                mBinding.tvSendCode.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    /**
     * 发送短信验证码
     *
     * @param object
     */
    @Override
    public void sendSmsCodeSuccess(Object object) {
        showSuccess("发送验证码成功，请注意查收!");
        // Disabling before the countdown starts blocks repeat requests; only onComplete or a phone
        // edit enables the button again.
        mBinding.tvSendCode.setEnabled(false);
        mCountDownHandler.sendCountDownMessage(60);
    }

    @Override
    public void sendSmsCodeError(String msg) {
        // A failed request leaves the button usable so the user can retry right away.
        mBinding.tvSendCode.setEnabled(true);
        showError(msg);
    }

    /**
     * 登录成功
     *
     * @param dto
     */
    @Override
    public void loginSuccess(LoginResultDto dto) {
        // The result is only handed to AccountManager with this activity; no message or finish
        // happens here.
        AccountManager.getInstance().loginSuccess(mActivity, dto);

    }

    /**
     * 登录失败
     *
     * @param msg
     */
    @Override
    public void loginError(String msg) {
        showError(msg);

    }

    /**
     * Created as a field initializer, so the handler exists from construction onward, before
     * initListener or any presenter callback can use it.
     */
    private CountDownHandler mCountDownHandler = new CountDownHandler(new CountDownHandler.OnCountDownListener() {
        @Override
        public void onTimeUpdate(long restTimeMillis) {
            // The remaining time is shown in whole seconds by integer division, e.g. 59999 ms
            // gives 59 and reads "59秒后重发"; selected state marks the counting look.
            mBinding.tvSendCode.setText(restTimeMillis / 1000 + "秒后重发");
            mBinding.tvSendCode.setSelected(true);

        }

        @Override
        public void onComplete() {
            // Completion restores enabled state, default text and unselected look together, the
            // same reset the phone watcher performs.
            mBinding.tvSendCode.setEnabled(true);
            mBinding.tvSendCode.setText("发送验证码");
            mBinding.tvSendCode.setSelected(false);

        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }
}
