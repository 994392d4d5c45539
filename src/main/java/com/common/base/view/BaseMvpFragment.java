/*
 * Presenter ownership for fragments: presenters are added in init, which runs from onCreate before
 * any view exists. Each one is detached, and the list cleared, after the base onDestroy.
 */
package com.common.base.view;

import androidx.viewbinding.ViewBinding;

import com.common.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    private List<BasePresenter> mPresenters = new ArrayList<>();

    @Override
    protected void init() {
        super.init();

        createPresenter(mPresenters);
    }


    protected abstract void createPresenter(List<BasePresenter> presenters);

    @Override
    public void onDestroy() {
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
