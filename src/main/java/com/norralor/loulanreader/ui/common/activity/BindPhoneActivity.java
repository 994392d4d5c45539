/*
 * Binds a phone number to the current account in two steps: first a code is requested for the
 * number, then the number and code are sent together. A successful code request selects and
 * disables the send button and starts a countdown of 60 through CountDownHandler, whose onComplete
 * restores the button. After a successful bind, an "updateUserInfo" event is posted. If a cached
 * first-bind sign task is still pending, FinishSignTaskPresenter reports it and the screen closes
 * when that request answers; otherwise the screen closes at once.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.listener.SingleListener;
import com.common.utils.ActivityStack;
import com.common.utils.cache.CacheManager;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityBindPhoneBinding;
import com.norralor.loulanreader.model.dto.SignTaskDto;
import com.norralor.loulanreader.mvp.contract.common.BindPhoneContract;
import com.norralor.loulanreader.mvp.contract.common.FinishSignTaskContract;
import com.norralor.loulanreader.mvp.presetner.common.BindPhonePresenter;
import com.norralor.loulanreader.mvp.presetner.common.FinishSignTaskPresenter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.CountDownHandler;

import java.util.List;

public class BindPhoneActivity extends BaseMvpActivity<ActivityBindPhoneBinding> implements BindPhoneContract.BindPhoneView, FinishSignTaskContract.FinishSignTaskView {
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, BindPhoneActivity.class);
        mContext.startActivity(intent);
    }

    private BindPhonePresenter mBindPhonePresenter;
    private FinishSignTaskPresenter mFinishSignTaskPresenter;
    /**
     * Holds the number from the last send-code tap. The bind tap reads the field again, so the
     * number bound is whatever the field shows at that moment, even if it changed after the code
     * was sent.
     */
    private String mPhone;

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        mBindPhonePresenter = new BindPhonePresenter(this);
        mPresenters.add(mBindPhonePresenter);
        mFinishSignTaskPresenter = new FinishSignTaskPresenter(this);
        mPresenters.add(mFinishSignTaskPresenter);
    }

    @Override
    protected Class<ActivityBindPhoneBinding> getBindingClass() {
        return ActivityBindPhoneBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("绑定手机");
        setRightImage(R.drawable.ic_login_home);
    }

    @Override
    protected void onRightImageClicked(View v) {
        super.onRightImageClicked(v);
        ActivityStack.finishAllActivityExceptClass(MainActivity.class);
        MainActivity.start(mContext);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvSendCode.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The phone number and code are not trimmed on this screen, unlike the
                // registration screens, so typed spaces are sent as they are.
                mPhone = mBinding.etPhone.getText().toString();
                if (CheckUtils.checkEmpty(mPhone)) {
                    showError("请输入手机号");
                    return;
                }
                mBindPhonePresenter.sendCode(mPhone);
            }
        });

        mBinding.tvBind.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                String phone = mBinding.etPhone.getText().toString();
                String code = mBinding.etCode.getText().toString();
                if (CheckUtils.checkEmpty(phone)) {
                    showError("请输入手机号");
                    return;
                }
                if (CheckUtils.checkEmpty(code)) {
                    showError("请输入验证码");
                    return;
                }
                mBindPhonePresenter.bindPhone(phone, code);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    private CountDownHandler mCountDownHandler = new CountDownHandler(new CountDownHandler.OnCountDownListener() {
        @Override
        public void onTimeUpdate(long millisUntilFinished) {
            // Integer division drops the fraction, so 45,999 ms shows as "45秒后重发".
            mBinding.tvSendCode.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onComplete() {
            // Reverses the state set in sendCodeSuccess: the button is enabled again, gets its
            // default label back and is no longer selected.
            mBinding.tvSendCode.setEnabled(true);
            mBinding.tvSendCode.setText("发送验证码");
            mBinding.tvSendCode.setSelected(false);
        }
    });

    @Override
    public void sendCodeSuccess(String result) {
        showSuccess("验证码已下发，请注意查收！");
        // The button is selected and disabled together, so a second code request cannot start
        // during the countdown; onComplete reverses both.
        mBinding.tvSendCode.setSelected(true);
        mBinding.tvSendCode.setEnabled(false);
        mCountDownHandler.sendCountDownMessage(60);
    }

    @Override
    public void sendCodeError(String msg) {
        showError(msg);
    }


    @Override
    public void bindPhoneSuccess(String result) {
        showSuccess("绑定成功");
        EventManager.post(new Event("updateUserInfo"));
        // Returns to the previous screen rather than going to MainActivity. With the first-bind
        // task still to do, the screen closes once the task request answers, so it is not cancelled.
        SignTaskDto signTaskDto = CacheManager.getObject("SIGN_TASK_FIRST_BIND_PHONE", SignTaskDto.class);
        if (signTaskDto != null && signTaskDto.getTask() == 0) {
            mFinishSignTaskPresenter.finishTask(signTaskDto.getId(), "您已完成首次绑定手机任务，请到签到页领取奖励");
        } else {
            finish();
        }
    }

    @Override
    public void finishTaskSuccess(String s) {
        // Clearing the cached task means later binds find no task, skip this call and close
        // straight away.
        showSuccess(s);
        CacheManager.clearForKey("SIGN_TASK_FIRST_BIND_PHONE");
        finish();
    }

    @Override
    public void finishTaskError(String s) {
        // The screen closes on a task error as well, because the bind itself already succeeded.
        // The cached task is kept, so the next successful bind reports it again if it is still
        // pending.
        showError(s);
        finish();
    }

    @Override
    public void bindPhoneError(String msg) {
        // Shows the message and keeps the screen open, so the user can correct the input and
        // retry.
        showError(msg);
    }
}
