/*
 * Collects an account name, password, confirmation and email, checks them on the device, then
 * passes account, password and email to the register presenter. A successful result is shown and
 * passed to AccountManager, and an error result's message is shown. A second presenter fetches the
 * protocol document when any of three highlighted ranges of the protocol text is tapped, and
 * getProtocolSuccess opens the result in WebActivity. Both presenters are created in
 * createPresenter and kept in fields that the click callbacks read. Other buttons lead to phone
 * registration, to login, or back to MainActivity.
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
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityAccountRegisterBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.LoginResultDto;
import com.norralor.loulanreader.model.dto.ProtocolDto;
import com.norralor.loulanreader.mvp.contract.common.AccountRegisterContract;
import com.norralor.loulanreader.mvp.contract.common.ProtocolContract;
import com.norralor.loulanreader.mvp.presetner.common.AccountRegisterPresenter;
import com.norralor.loulanreader.mvp.presetner.common.ProtocolPresenter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.spannable.SpanTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册
 */

public class AccountRegisterActivity extends BaseMvpActivity<ActivityAccountRegisterBinding> implements AccountRegisterContract.AccountRegisterView, ProtocolContract.ProtocolView {

    /**
     * Both are assigned in createPresenter and stay null until it has run; the span and button
     * callbacks below call them.
     */
    private AccountRegisterPresenter mRegisterPresenter;
    private ProtocolPresenter mProtocolPresenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountRegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Does the same as the one-argument start, and also puts the account name into the Intent
     * under EXTRA_NAME.
     */
    public static void start(Context context, String accountName) {
        Intent intent = new Intent(context, AccountRegisterActivity.class);
        intent.putExtra(EXTRA_NAME, accountName);
        context.startActivity(intent);
    }

    /**
     * Intent extra key "name", used by start(Context, String).
     */
    private static final String EXTRA_NAME = "name";


    @Override
    protected Class<ActivityAccountRegisterBinding> getBindingClass() {
        return ActivityAccountRegisterBinding.class;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        setTitleText("注册");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        setRightImage(R.drawable.ic_login_home);
        // Three clickable ranges over the tvProtocol text, at character offsets 7–19, 19–27 and
        // 28–34. All three call getProtocol, so tapping any of them opens the same document
        // through getProtocolSuccess. The offsets must match the text the layout gives tvProtocol,
        // or the color and the click land on the wrong characters.
        List<SpanTextView.Span> spans = new ArrayList<>();
        spans.add(new SpanTextView.Span()
                .setStart(7)
                .setEnd(19)
                .setClickable(true)
                .setOnSpanClickListener(new SpanTextView.OnSpanClickListener() {
                    @Override
                    public void onSpanClick(SpanTextView.Span span) {
                        mProtocolPresenter.getProtocol();
                    }
                })
                .setTextColor(AppUtils.getColor(R.color.colorFFADDB)));

        spans.add(new SpanTextView.Span()
                .setStart(19)
                .setEnd(27)
                .setClickable(true)
                .setOnSpanClickListener(new SpanTextView.OnSpanClickListener() {
                    @Override
                    public void onSpanClick(SpanTextView.Span span) {
                        mProtocolPresenter.getProtocol();
                    }
                })
                .setTextColor(AppUtils.getColor(R.color.colorFFADDB)));

        spans.add(new SpanTextView.Span()
                .setStart(28)
                .setEnd(34)
                .setClickable(true)
                .setOnSpanClickListener(new SpanTextView.OnSpanClickListener() {
                    @Override
                    public void onSpanClick(SpanTextView.Span span) {
                        mProtocolPresenter.getProtocol();
                    }
                })
                .setTextColor(AppUtils.getColor(R.color.colorFFADDB)));
        mBinding.tvProtocol.setSpans(spans);
    }

    @Override
    protected void onRightImageClicked(View v) {
        super.onRightImageClicked(v);
        // Finishes every activity on the stack except MainActivity, then starts MainActivity, so
        // the home icon leaves no registration screens behind it.
        ActivityStack.finishAllActivityExceptClass(MainActivity.class);
        MainActivity.start(mContext);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvPhoneRegister.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                PhoneRegisterActivity.start(mContext);
            }
        });

        mBinding.tvLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                LoginActivity.start(mContext);
            }
        });

        mBinding.tvRegister.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // All four fields are trimmed, so spaces around a value are neither checked nor
                // sent. The checks run in the order account, password, email, then the password
                // match. The first check that fails shows its message and ends the click.
                String account = mBinding.etAccount.getText().toString().trim();
                String password = mBinding.etPassword.getText().toString().trim();
                String confirmPassword = mBinding.etPassword2.getText().toString().trim();
                String email = mBinding.etEmail.getText().toString().trim();
                if (CheckUtils.checkEmpty(account)) {
                    showError("请输入账号");
                    return;
                }

                if (CheckUtils.checkEmpty(password)) {
                    showError("请输入密码");
                    return;
                }
                if (CheckUtils.checkEmpty(email)) {
                    showError("请输入邮箱");
                    return;
                }

                // confirmPassword has no empty check of its own. At this point password is non-empty, so an empty
                // confirmPassword fails this comparison.
                if (!CheckUtils.checkEqual(password, confirmPassword)) {
                    showError("两次输入的密码不一致");
                    return;
                }
                // confirmPassword is used only for the comparison above and is not sent.
                mRegisterPresenter.register(account, password, email);
            }
        });
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        // Each presenter gets this activity as its view. Both go into the list the base class
        // passes in, and the fields keep direct references for the callbacks.
        mRegisterPresenter = new AccountRegisterPresenter(this);
        mPresenters.add(mRegisterPresenter);
        mProtocolPresenter = new ProtocolPresenter(this);
        mPresenters.add(mProtocolPresenter);
    }


    @Override
    public void registerSuccess(LoginResultDto dto) {
        showSuccess("注册成功");
        // The login result returned by registration goes to AccountManager.loginSuccessToMain
        // together with the current activity. BindAccountActivity makes the same call after its
        // own registration.
        AccountManager.getInstance().loginSuccessToMain(mActivity, dto);
    }

    @Override
    public void registerError(String msg) {
        // Shows the presenter's message unchanged.
        showError(msg);
    }

    @Override
    public void getProtocolSuccess(ProtocolDto protocolDto) {
        // All three spans end here, so each one opens the same agreement content under one
        // combined title.
        WebActivity.start(mContext, "《用户服务协议》和《隐私政策》", protocolDto.getAgreement(), true);
    }

    @Override
    public void getProtocolError(String msg) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_register;
    }
}
