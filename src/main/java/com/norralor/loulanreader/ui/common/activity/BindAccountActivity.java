/*
 * Completes a third-party sign-in by asking for a user name and password to bind to it. The caller
 * passes a display name, a union id and an open id in the Intent. init reads them into fields and
 * initView prefills the name field. The bind button then sends the name as edited, the password
 * and both ids to the QQ register presenter. On success the login result goes to AccountManager,
 * the same way AccountRegisterActivity handles it; on error the message is shown.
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
import com.norralor.loulanreader.databinding.ActivityBindAccountBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.LoginResultDto;
import com.norralor.loulanreader.mvp.contract.common.QQRegisterContract;
import com.norralor.loulanreader.mvp.presetner.common.QQRegisterPresenter;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

public class BindAccountActivity extends BaseMvpActivity<ActivityBindAccountBinding> implements QQRegisterContract.RegisterView {
    private QQRegisterPresenter mRegisterPresenter;


    /**
     * Each value is stored under its own key, so the order of the putExtra calls does not matter,
     * because init reads each one back by key.
     */
    public static void start(Context context, String name, String unionId, String openId) {
        Intent intent = new Intent(context, BindAccountActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_NAME_OPEN_ID, openId);
        intent.putExtra(EXTRA_UNION_ID, unionId);
        context.startActivity(intent);
    }

    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_NAME_OPEN_ID = "openId";
    private static final String EXTRA_UNION_ID = "unionId";
    private String mName;
    private String mOpenId;
    private String mUnionId;

    @Override
    protected Class<ActivityBindAccountBinding> getBindingClass() {
        return ActivityBindAccountBinding.class;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        setTitleText("绑定账号");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // getStringExtra returns null for a missing extra. A null open id or union id reaches
        // register unchanged, because the bind click does not check them.
        mName = getIntent().getStringExtra(EXTRA_NAME);
        mOpenId = getIntent().getStringExtra(EXTRA_NAME_OPEN_ID);
        mUnionId = getIntent().getStringExtra(EXTRA_UNION_ID);
    }

    @Override
    protected void initView() {
        super.initView();
        // The name is only a starting value. The user may edit it, and whatever the field holds
        // when the button is tapped is what gets sent.
        mBinding.etNickName.setText(mName);

    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvBind.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The name and password are trimmed and must both be non-empty. The two ids from
                // the Intent are sent without any check.
                String userName = mBinding.etNickName.getText().toString().trim();
                String psw = mBinding.etPassword.getText().toString().trim();
                if (CheckUtils.checkEmpty(userName)) {
                    showError("请输入手机号");
                    return;
                }
                if (CheckUtils.checkEmpty(psw)) {
                    showError("请输入密码");
                    return;
                }
                mRegisterPresenter.register(userName, psw, mOpenId, mUnionId);
            }
        });


    }


    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        // The bind click calls this field, which stays null until this method has run.
        mRegisterPresenter = new QQRegisterPresenter(this);
        mPresenters.add(mRegisterPresenter);
    }


    @Override
    public void registerSuccess(LoginResultDto dto) {
        showSuccess("注册成功");
        // Same hand-off as AccountRegisterActivity.registerSuccess: a success message, then the
        // login result goes to AccountManager.
        AccountManager.getInstance().loginSuccessToMain(mActivity, dto);
    }

    @Override
    public void registerError(String msg) {
        showError(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_register;
    }

}
