/*
 * Launch screen without a title bar. It asks ApiHostPresenter for the API host as soon as data
 * loading starts and routes on the answer. A host switch sends the user to LoginActivity, no
 * switch goes to MainActivity, and an error only shows a toast and leaves the user here. Both
 * success paths close this activity.
 */
package com.norralor.loulanreader.ui.common.activity;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.utils.ToastFactory;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityWelcomeBinding;
import com.norralor.loulanreader.model.dto.ApiHostDto;
import com.norralor.loulanreader.mvp.contract.common.ApiHostContract;
import com.norralor.loulanreader.mvp.presetner.common.ApiHostPresenter;

import java.util.List;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseMvpActivity<ActivityWelcomeBinding> implements ApiHostContract.ApiHostView {

    private ApiHostPresenter mApiHostPresenter;

    @Override
    protected Class<ActivityWelcomeBinding> getBindingClass() {
        return ActivityWelcomeBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mApiHostPresenter = new ApiHostPresenter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // initData replaces the field with a fresh presenter before calling getApiHost. The
        // request therefore goes through this new instance, not the one added to the presenter
        // list in createPresenter.
        mApiHostPresenter = new ApiHostPresenter(this);
        mApiHostPresenter.getApiHost();
    }

    @Override
    public void switchHostSuccess(ApiHostDto apiHostDto) {
        LoginActivity.start(mContext);
        finish();
    }

    @Override
    public void noSwitchHostSuccess() {
        // finish() is called before MainActivity starts, the reverse of the order in
        // switchHostSuccess. Either way the welcome screen is gone once navigation completes.
        finish();
        MainActivity.start(mContext);
    }

    @Override
    public void getApiHostError(String e) {
        ToastFactory.showSystemToast(e);
    }
}
