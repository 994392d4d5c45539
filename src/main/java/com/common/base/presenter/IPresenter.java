/*
 * Contract for attaching, detaching and reading the view a presenter drives.
 */
package com.common.base.presenter;

import com.common.base.view.BaseView;

public interface IPresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();

    T getView();
}
