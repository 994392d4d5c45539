/*
 * Lets the user edit one profile field (nickname, phone number or signature), chosen by the mode
 * passed to start(). The mode and the current value arrive as Intent extras. init reads them, and
 * initView uses them to prefill the input and pick the title. Tapping the right-hand "提交" action
 * rejects empty input and hands the text to the presenter method for the current mode. The
 * presenter reports back through the view callbacks, and a success posts an "updateUserInfo" event
 * and closes the screen.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.event.Event;
import com.common.event.EventManager;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityEditInfoBinding;
import com.norralor.loulanreader.mvp.contract.mine.EditUserInfoContract;
import com.norralor.loulanreader.mvp.presetner.mine.EditUserInfoPresenter;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

/**
 * 修改用户信息
 */
public class EditInfoActivity extends BaseMvpActivity<ActivityEditInfoBinding>
        implements EditUserInfoContract.EditUserInfoView {
    /**
     * Mode values passed as the "from" extra. Both initView and onRightTextClicked switch on them,
     * so a value outside 1–3 leaves the title unset and makes submit do nothing.
     */
    public static final int FROM_NAME = 1;
    public static final int FROM_PHONE = 2;
    public static final int FROM_SIGNATURE = 3;
    private static String EXTRA_FROM = "from";
    private static final String EXTRA_VALUE = "value";
    private int mFrom = FROM_NAME;           /*来源*/
    private String mValue;                   /*输入框默认值*/
    private EditUserInfoPresenter mEditUserInfoPresenter;

    /**
     * Callers pass one of the FROM_ constants as from. The value only prefills the input box and
     * may be null.
     */
    public static void start(Context context, int from, String value) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_VALUE, value);
        context.startActivity(intent);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The presenter is kept in the field for direct calls and also added to the list so the
        // base class holds it alongside any others.
        mEditUserInfoPresenter = new EditUserInfoPresenter(this);
        presenters.add(mEditUserInfoPresenter);
    }

    @Override
    protected Class<ActivityEditInfoBinding> getBindingClass() {
        return ActivityEditInfoBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void init(Bundle instance) {
        super.init(instance);
        setRightText("提交");
        // When the extra is missing, the mode falls back to FROM_PHONE, not to the FROM_NAME
        // default set on the field.
        mFrom = getIntent().getIntExtra(EXTRA_FROM, FROM_PHONE);
        mValue = getIntent().getStringExtra(EXTRA_VALUE);
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.etInput.setText(mValue);
        switch (mFrom) {
            case FROM_NAME:
                setTitleText("修改昵称");
                break;
            case FROM_PHONE:
                setTitleText("修改手机号");
                break;
            case FROM_SIGNATURE:
                setTitleText("修改签名");
                break;
        }
    }

    @Override
    protected void onRightTextClicked(View view) {
        super.onRightTextClicked(view);
        // Every branch checks for empty text before calling the presenter. A blank field only
        // shows a prompt and sends no request.
        String data = mBinding.etInput.getText().toString();
        switch (mFrom) {
            case FROM_NAME:
                if (CheckUtils.checkEmpty(data)) {
                    showError("请输入昵称");
                    return;
                }
                mEditUserInfoPresenter.editUserName(data);
                break;
            case FROM_PHONE:
                if (CheckUtils.checkEmpty(data)) {
                    showError("请输入手机号码");
                    return;
                }
                mEditUserInfoPresenter.editPhone(data);
                break;
            case FROM_SIGNATURE:
                if (CheckUtils.checkEmpty(data)) {
                    showError("请输入签名");
                    return;
                }
                mEditUserInfoPresenter.editSignature(data);
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void editUserNameSuccess() {
        showSuccess("修改成功");
        // The event tells other screens to refresh user data before this screen finishes.
        EventManager.post(new Event("updateUserInfo"));
        finish();
    }

    @Override
    public void editUserNameError(String message) {
        showError(message);
    }
}
