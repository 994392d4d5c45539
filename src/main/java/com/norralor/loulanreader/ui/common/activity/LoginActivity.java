/*
 * Runs the login screen, offering account/password login and QQ authorization login, plus links to
 * phone login, password reset, registration and the service agreement. Password login goes from
 * the tvLogin click to LoginPresenter.login, and the result returns through loginSuccess or
 * loginError. QQ login runs as a chain of callbacks: Tencent authorization, onActivityResult, the
 * listener's onComplete, the union-id lookup, LoginPresenter.qqLogin, and then either
 * qqLoginSuccess or the bind branch that fetches the QQ profile before opening
 * BindAccountActivity. The fields mQQResult, mUnionId and mOpenId carry state between those
 * callbacks, so each step relies on the previous one having filled them.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.SingleListener;
import com.common.log.QLog;
import com.common.utils.ActivityStack;
import com.common.utils.AppUtils;
import com.google.gson.Gson;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityLoginBinding;
import com.norralor.loulanreader.model.bean.QQInfoBean;
import com.norralor.loulanreader.model.bean.QQLoginResultBean;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.LoginResultDto;
import com.norralor.loulanreader.model.dto.ProtocolDto;
import com.norralor.loulanreader.mvp.contract.common.LoginContract;
import com.norralor.loulanreader.mvp.contract.common.ProtocolContract;
import com.norralor.loulanreader.mvp.contract.common.QQContract;
import com.norralor.loulanreader.mvp.presetner.common.LoginPresenter;
import com.norralor.loulanreader.mvp.presetner.common.ProtocolPresenter;
import com.norralor.loulanreader.mvp.presetner.common.QQPresenter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.CountDownHandler;
import com.norralor.loulanreader.widget.spannable.SpanTextView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements three view contracts so that each presenter created in createPresenter reports its
 * results back to this activity.
 */
public class LoginActivity extends BaseMvpActivity<ActivityLoginBinding> implements LoginContract.LoginView, ProtocolContract.ProtocolView, QQContract.QQView {
    private LoginPresenter mLoginPresenter;
    private ProtocolPresenter mProtocolPresenter;
    private QQPresenter mQQPresenter;
    //QQ登录回调
    private IUiListener mQQLoginListener = new IUiListener() {
        // Runs after onActivityResult hands the QQ result to Tencent.onActivityResultData; it
        // starts the server-side part of the QQ flow.
        @Override
        public void onComplete(Object o) {
            // the result carries the access token, so it is not logged
            QLog.e("TAG", "onComplete");
            // The parsed result is kept in a field because qqLoginBindAccount later reuses its
            // access token and openid for the profile request.
            mQQResult = new Gson().fromJson(o.toString(), QQLoginResultBean.class);
            if (mQQResult != null) {
                //获取用户id
                mQQPresenter.getQQUnionId(mQQResult.getAccess_token());
            }
        }

        // Only logs the error; the user sees no message and the QQ flow stops here.
        @Override
        public void onError(UiError uiError) {
            QLog.e("TAG", uiError.toString());
        }

        @Override
        public void onCancel() {
            QLog.e("TAG", "o.toString()");
        }
    };
    /**
     * Stays null until a QQ authorization completes; while it is null, qqLoginBindAccount does not
     * fetch a profile.
     */
    private QQLoginResultBean mQQResult;
    /**
     * Filled only by qqLoginBindAccount and read in getQQInfoSuccess; mOpenId below follows the
     * same rule.
     */
    private String mUnionId;
    private String mOpenId;
    /**
     * Re-masks the password when its countdown ends, so a reveal through ivShowPassword is only
     * temporary.
     */
    private CountDownHandler mHandler = new CountDownHandler(new CountDownHandler.OnCountDownListener() {
        @Override
        public void onComplete() {
            showPassword(false);
        }

        @Override
        public void onTimeUpdate(long l) {

        }
    });

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected Class<ActivityLoginBinding> getBindingClass() {
        return ActivityLoginBinding.class;
    }

    //初始化
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("登录");
    }

    @Override
    protected void initView() {
        super.initView();
        setRightImage(R.drawable.ic_login_home);
        // Forces the masked state at startup, whatever input type the layout declares.
        showPassword(false);
        //设置用户协议
        List<SpanTextView.Span> spans = new ArrayList<>();
        // Each span makes a character range of tvProtocol's text clickable and coloured. The
        // ranges are 7 to 19, 19 to 27 and 28 to 34, so the first two touch and one character
        // between the second and third stays plain. All three fetch the same protocol, which
        // getProtocolSuccess then opens.
        spans.add(new SpanTextView.Span()
                .setStart(7)
                .setEnd(19)
                .setClickable(true)
                .setOnSpanClickListener(new SpanTextView.OnSpanClickListener() {
                    @Override
                    public void onSpanClick(SpanTextView.Span span) {
                        //用户协议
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
                        //隐私政策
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

    /**
     * 右上角主页
     */
    @Override
    protected void onRightImageClicked(View view) {
        super.onRightImageClicked(view);
        // Clears the stacked activities through ActivityStack while keeping MainActivity, then
        // starts MainActivity, so the home button returns to the main screen.
        ActivityStack.finishAllActivityExceptClass(MainActivity.class);
        MainActivity.start(mContext);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        // Each presenter is assigned to its field inside the add call. The click handlers and
        // callbacks use these fields, so createPresenter must run before any listener fires.
        presenterList.add(mLoginPresenter = new LoginPresenter(this));
        presenterList.add(mProtocolPresenter = new ProtocolPresenter(this));
        presenterList.add(mQQPresenter = new QQPresenter(this));
    }

    //初始化监听器
    @Override
    protected void initListener() {
        super.initListener();
        // Checks the account first and then the password; the first empty field shows an error and
        // no request is sent. For example, account "abc" with an empty password shows "请输入密码".
        mBinding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = mBinding.etAccount.getText().toString();
                String password = mBinding.etPassword.getText().toString();
                if (CheckUtils.checkEmpty(account)) {
                    showError("请输入正确的账号/ID/手机号");
                    return;
                }
                if (CheckUtils.checkEmpty(password)) {
                    showError("请输入密码");
                    return;
                }
                //登录
                mLoginPresenter.login(account, password);
            }
        });
        //手机 用户名
        mBinding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneLoginActivity.start(mContext);
            }
        });
        //忘记密码
        mBinding.tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPasswordActivity1.start(mContext);
            }
        });
        //注册
        mBinding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountRegisterActivity.start(mContext);
            }
        });
        //qq
        mBinding.tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Tencent instance is built on every click from the app id and the
                // file-provider authority.
                Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", AppUtils.getContext(), "com.norralor.loulanreader.fileprovider");
                if (!tencent.isQQInstalled(AppUtils.getContext())) {
                    showError("未安装QQ");
                    return;
                }
                //拉起QQ授权登录
                if (!tencent.isSessionValid()) {
                    // Authorization starts only when no valid session exists; if the session is
                    // already valid, the click does nothing.
                    tencent.login(mActivity, "all", mQQLoginListener);
                }
            }
        });
        // Reveals the password and clears any pending countdown messages before sending a new one,
        // so a second tap restarts the countdown instead of queuing a second re-mask.
        mBinding.ivShowPassword.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                showPassword(true);
                mHandler.removeAll();
                mHandler.sendCountDownMessage(1);
            }
        });
        mBinding.etPassword.addTextChangedListener(new TextWatcher() {
            //输入后
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // count is the number of characters just inserted, not the field's length.
                // Deleting one character from "abc" gives count 0, so the icon hides even though
                // "ab" is still there; typing a character shows it again.
                if (count > 0) {
                    mBinding.ivShowPassword.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivShowPassword.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //设置显示密码
    private void showPassword(boolean isShow) {
        // TYPE_CLASS_TEXT alone shows plain text; adding TYPE_TEXT_VARIATION_PASSWORD masks the
        // characters.
        if (isShow) {
            mBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            mBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    public void loginSuccess(LoginResultDto loginResultDto) {
        showSuccess("登录成功");
        // Hands the login result, together with this activity, to AccountManager; qqLoginSuccess
        // uses the same path, so both login kinds finish the same way.
        AccountManager.getInstance().loginSuccess(mActivity, loginResultDto);
    }

    @Override
    public void loginError(String error) {
        showError(error);
    }

    //登录成功
    @Override
    public void qqLoginSuccess(LoginResultDto loginResultDto) {
        showSuccess("登录成功");
        AccountManager.getInstance().loginSuccess(mActivity, loginResultDto);
    }

    //登录失败
    @Override
    public void qqLoginError(String error) {
        showError(error);
    }

    //绑定
    @Override
    public void qqLoginBindAccount(String unionId, String openId) {
        //跳转账号绑定界面
        this.mUnionId = unionId;
        // The ids are stored for getQQInfoSuccess, because the profile request in between returns
        // only the QQ profile.
        this.mOpenId = openId;
        // With no stored authorization result, the bind branch ends here and the bind screen never
        // opens.
        if (mQQResult != null) {
            mQQPresenter.getQQInfo("YOUR_QQ_APP_ID", mQQResult.getAccess_token(), mQQResult.getOpenid());
        }
    }

    //绑定 获取QQ信息 成功
    @Override
    public void getQQInfoSuccess(QQInfoBean qqInfoBean) {
        // Logs the stored ids before the bind screen opens; the next line dereferences mQQResult,
        // which this branch only reaches after it was checked as non-null.
        QLog.e("LOGIN", mOpenId + "  " + mUnionId);
        QLog.e("LOGIN", mQQResult.getOpenid() + "  " + mUnionId);

        // Passes the QQ nickname together with the union id and openid stored earlier to the
        // account-binding screen.
        BindAccountActivity.start(mContext, qqInfoBean.getNickname(), mUnionId, mOpenId);
    }

    /**
     * Left empty, so a failed profile fetch ends the bind flow with no message.
     */
    @Override
    public void getQQInfoError(String error) {

    }

    //qq unionid 信息
    @Override
    public void getQQUnionIdSuccess(QQInfoBean qqInfoBean) {
        //登录请求
        mLoginPresenter.qqLogin(qqInfoBean.getOpenid(), qqInfoBean.getUnionid());
    }

    /**
     * Shows the error from the union-id lookup, which ends the QQ flow before any server login.
     */
    @Override
    public void getQQUnionIdError(String error) {
        showError(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ login request code
        if (requestCode == 11101) {
            // Passes the QQ result to the same listener that tencent.login used, which is how
            // onComplete, onError or onCancel gets called.
            Tencent.onActivityResultData(requestCode, resultCode, data, mQQLoginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getProtocolSuccess(ProtocolDto protocolDto) {
        // Opens the agreement content in WebActivity under the combined agreement-and-privacy
        // title.
        WebActivity.start(mContext, "《用户服务协议》和《隐私政策》", protocolDto.getAgreement(), true);
    }

    //用户协议失败
    @Override
    public void getProtocolError(String error) {

    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout resource alongside getBindingClass for the base activity.
        return R.layout.activity_login;
    }
}
