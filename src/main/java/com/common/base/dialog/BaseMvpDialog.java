/*
 * Dialog base that collects presenters through createPresenter during init and detaches and clears
 * them all after the dialog is destroyed.
 */
package com.common.base.dialog;

import androidx.viewbinding.ViewBinding;

import com.common.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpDialog<VB extends ViewBinding> extends BaseDialog<VB> {

    private List<BasePresenter> mPresenters;

    public BaseMvpDialog() {
        mPresenters = new ArrayList<>();
    }

    @Override
    protected void init() {
        super.init();
        // init runs from onStart, so presenters are added after the view and window exist.
        createPresenter(mPresenters);
    }

    protected abstract void createPresenter(List<BasePresenter> presenters);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so onRelease runs while the presenters are still attached.
        releasePresenter();
    }

    private void releasePresenter() {
        for (BasePresenter presenter : mPresenters) {
            presenter.detachView();
        }
        mPresenters.clear();
    }

}
