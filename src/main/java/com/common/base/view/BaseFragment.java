/*
 * Fragment base that inflates a subclass's view binding by reflection and forwards lifecycle and
 * visibility callbacks to an ImmersionProxy for status-bar handling. Subclass hooks run in a fixed
 * order: init in onCreate, binding creation in onCreateView, then optional event registration,
 * initView, initListener and initData in onViewCreated. The host activity is cast and stored in
 * onActivityCreated. onDestroy releases the proxy, calls onRelease and unregisters from events.
 */
package com.common.base.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.dialog.LoadingDialog;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.utils.ToastFactory;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<VB extends ViewBinding> extends RxFragment implements ImmersionOwner {

    /**
     * Fed the same lifecycle and visibility calls the fragment receives, and calls the
     * ImmersionOwner hooks implemented below.
     */
    private ImmersionProxy mImmersionProxy = new ImmersionProxy(this);

    /**
     * Set in onActivityCreated, which the framework calls after onViewCreated, so it is still null
     * while initView, initListener and initData run. The cast throws if the host is not a
     * BaseActivity.
     */
    protected BaseActivity mActivity;
    protected Context mContext;
    protected VB mBinding;
    private LoadingDialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mImmersionProxy.onCreate(savedInstanceState);

        mContext = getContext();

        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createBinding(inflater);
        // If the reflective inflate failed, mBinding is still null and this throws
        // NullPointerException.
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mActivity = (BaseActivity)getActivity();

        mImmersionProxy.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration is opt-in through bindEvent, but onDestroy unregisters unconditionally.
        if (bindEvent()) {
            EventManager.register(this);
        }

        initView();

        initListener();

        initData();
    }



    @Override
    public void onResume() {
        super.onResume();

        mImmersionProxy.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        mImmersionProxy.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mImmersionProxy.onDestroy();

        onRelease();

        EventManager.unRegister(this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mImmersionProxy.onConfigurationChanged(newConfig);
    }

    @SuppressWarnings("unchecked")
    private void createBinding(LayoutInflater inflater) {
        Class<VB> clazz = getBindingClass();
        try {
            // Same lookup as the activity: the binding class's static inflate(LayoutInflater),
            // invoked with a null receiver. Failures are only printed.
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            inflater.inflate(getLayoutId(), null, false);
            mBinding = (VB) method.invoke(null, inflater);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        onEventComing(event);
    }

    protected void onEventComing(Event event) {

    }


    protected void init() {
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returns false, which opts this fragment out of the proxy's bar setup; subclasses return
        // true to have initImmersionBar applied.
        return false;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(getStatusBarOffsetView())
                .init();
    }

    /**
     * By default the whole fragment root is pushed down by the status bar height.
     */
    protected View getStatusBarOffsetView() {
        return mBinding.getRoot();
    }

    protected void initView() {

    }

    protected void initListener() {

    }

    protected void initData() {

    }

    /**
     * This and the three hooks below are left empty for subclasses that want to react to lazy
     * loading or visibility changes reported by the proxy.
     */
    @Override
    public void onLazyBeforeView() {


    }

    @Override
    public void onVisible() {


    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onLazyAfterView() {

    }

    /**
     * Called from onDestroy after the proxy is released and before events are unregistered.
     */
    protected void onRelease() {

    }


    protected void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder().build();
        }
        if (mLoadingDialog.isAdded()) {
            return;
        }
        // Uses the child fragment manager; executePendingTransactions makes isAdded true
        // immediately, and the check above relies on that to avoid a double add.
        mLoadingDialog.show(getChildFragmentManager(), "loading");
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * The reference is dropped only when the dialog was added, so a built but unshown instance is
     * reused by the next showLoading.
     */
    protected void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isAdded()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    protected void showError(String msg) {
        ToastFactory.showSystemToast(msg);
    }

    protected void showSuccess(String msg) {
        ToastFactory.showSystemToast(msg);
    }

    protected boolean bindEvent() {
        return false;
    }

    protected abstract Class<VB> getBindingClass();

    protected abstract int getLayoutId();

}
