/*
 * Registration screen where the user enters a phone number, SMS code and password. The send-code
 * button asks PhoneRegisterPresenter for a code. On success the button is disabled and
 * mCountDownHandler counts down on its label, and editing the phone number cancels that countdown.
 * The register button checks the fields in order and calls the presenter's register, whose success
 * passes the returned login to AccountManager. The countdown is also cleared in onRelease, and the
 * title-bar home icon returns to MainActivity after closing other activities.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.SingleListener;
import com.common.utils.ActivityStack;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityPhoneRegisterBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.LoginResultDto;
import com.norralor.loulanreader.mvp.contract.common.PhoneRegisterContract;
import com.norralor.loulanreader.mvp.presetner.common.PhoneRegisterPresenter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.CountDownHandler;

import java.util.List;

/**
 * Description: 通过手机注册
 */
public class PhoneRegisterActivity extends BaseMvpActivity<ActivityPhoneRegisterBinding> implements PhoneRegisterContract.PhoneRegisterView {
    /**
     * Intent extra key written by the two-argument start and read back in init.
     */
    private static final String EXTRA_NAME = "name";
    private String mName;
    private PhoneRegisterPresenter mRegisterPresenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, PhoneRegisterActivity.class);
        context.startActivity(starter);
    }

    public static void start(Context context, String name) {
        Intent starter = new Intent(context, PhoneRegisterActivity.class);
        starter.putExtra(EXTRA_NAME, name);
        context.startActivity(starter);
    }

    @Override
    protected Class<ActivityPhoneRegisterBinding> getBindingClass() {
        return ActivityPhoneRegisterBinding.class;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        setTitleText("注册");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // getStringExtra yields null when the screen was opened through the one-argument start.
        mName = getIntent().getStringExtra(EXTRA_NAME);
    }

    @Override
    protected void initView() {
        super.initView();
        setRightImage(R.drawable.ic_login_home);

    }

    @Override
    protected void onRightImageClicked(View v) {
        super.onRightImageClicked(v);
        // Closes everything but MainActivity first, then launches it, so this registration flow is
        // not left on the back stack.
        ActivityStack.finishAllActivityExceptClass(MainActivity.class);
        MainActivity.start(mContext);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvRegister.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // All four values are trimmed before checking, so whitespace-only input reaches
                // the checks as an empty string.
                String password = mBinding.etPassword.getText().toString().trim();
                String name = mBinding.etPhone.getText().toString().trim();
                String phone = mBinding.etPhone.getText().toString().trim();
                String code = mBinding.etCode.getText().toString().trim();
                // The phone must pass checkPhone rather than merely be non-empty; password and
                // then code follow, stopping at the first failure with its own message.
                if (!CheckUtils.checkPhone(phone)) {
                    showError("请输入手机号");
                    return;
                }
                if (CheckUtils.checkEmpty(password)) {
                    showError("请输入密码");
                    return;
                }

                if (CheckUtils.checkEmpty(code)) {
                    showError("请输入验证码");
                    return;
                }
                mRegisterPresenter.register(phone, password, name, code);
            }
        });
        mBinding.tvSendCode.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Emptiness is checked on the untrimmed text, while the request below sends the
                // trimmed number.
                if (CheckUtils.checkEmpty(mBinding.etPhone.getText().toString())) {
                    showError("请输入手机号");
                    return;
                }
                mRegisterPresenter.registerByCode(mBinding.etPhone.getText().toString().trim());
            }
        });
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in the phone field removes queued countdown ticks and enables sending, so
                // a new number can get a code immediately.
                mCountDownHandler.removeAll();
                mBinding.tvSendCode.setText("发送验证码");
                mBinding.tvSendCode.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Pending countdown messages are removed when the base class releases the screen, so no
        // later tick updates the binding.
        mCountDownHandler.removeAll();
    }

    private void sendCode() {
        // Starts the countdown with 60 as its argument; each tick then arrives through
        // onTimeUpdate.
        mCountDownHandler.sendCountDownMessage(60);
    }

    /**
     * A field initializer, so it is built with the activity and ready before any listener or
     * callback below uses it.
     */
    private CountDownHandler mCountDownHandler = new CountDownHandler(new CountDownHandler.OnCountDownListener() {
        @Override
        public void onTimeUpdate(long restTimeMillis) {
            // Whole seconds come from integer division of the milliseconds, e.g. 30000 ms shows
            // "30秒后重发".
            mBinding.tvSendCode.setText(restTimeMillis / 1000 + "秒后重发");
            mBinding.tvSendCode.setSelected(true);
        }

        @Override
        public void onComplete() {
            // The button is enabled, relabeled and unselected together when the countdown
            // finishes.
            mBinding.tvSendCode.setEnabled(true);
            mBinding.tvSendCode.setText("发送验证码");
            mBinding.tvSendCode.setSelected(false);
        }
    });

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mRegisterPresenter = new PhoneRegisterPresenter(this));
    }

    /**
     * 注册成功
     *
     * @param dto
     */
    @Override
    public void registerSuccess(LoginResultDto dto) {
        // The success message is shown before the login result goes to
        // AccountManager.loginSuccessToMain with this activity.
        showSuccess("注册成功");
        AccountManager.getInstance().loginSuccessToMain(mActivity, dto);
    }

    @Override
    public void registerError(String msg) {
        showError(msg);
    }

    @Override
    public void registerByCodeSuccess() {
        showSuccess("发送验证码成功，请注意查收!");
        // The button stays disabled until the countdown completes or the phone number is edited.
        mBinding.tvSendCode.setEnabled(false);
        sendCode();

    }

    @Override
    public void registerByCodeError(String msg) {
        showError(msg);
        // After a failed request the button is enabled again so the user can retry.
        mBinding.tvSendCode.setEnabled(true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_register;
    }
}
