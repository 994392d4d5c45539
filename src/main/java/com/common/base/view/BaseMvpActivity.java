/*
 * Adds presenter ownership to the base activity. Subclasses fill the list during init, which runs
 * before initView and initData. Each listed presenter is detached, and the list cleared, after the
 * base onDestroy finishes.
 */
package com.common.base.view;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.common.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    private List<BasePresenter> mPresenters = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        createPresenter(mPresenters);
    }


    protected abstract void createPresenter(List<BasePresenter> presenters);

    @Override
    protected void onDestroy() {
        super.onDestroy();

        releasePresenter();
    }

    private void releasePresenter() {
        for (BasePresenter presenter : mPresenters) {
            presenter.detachView();
        }
        mPresenters.clear();
    }



}
