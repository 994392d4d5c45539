/*
 * Base screen that puts a subclass's view binding inside a shared layout with a title bar, then
 * runs a fixed start-up sequence of overridable hooks. onCreate registers with ActivityStack,
 * builds both bindings, sets the combined view and registers with the event bus if bindEvent asks.
 * It then calls init, initView, initTitleBar, initListener and initData in that order. Title-bar
 * taps go to per-widget hooks, and onStop and onDestroy both pass through a guard that dismisses
 * the loading dialog and calls onRelease.
 */
package com.common.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBinding;

import com.common.dialog.LoadingDialog;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.utils.ActivityStack;
import com.common.utils.ToastFactory;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityBaseBinding;
import com.norralor.loulanreader.databinding.LayoutTitleBarBinding;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<VB extends ViewBinding> extends RxAppCompatActivity implements View.OnClickListener{

    protected BaseActivity<VB> mActivity;
    protected Context mContext;
    /**
     * Filled by reflection in createBinding; it stays null if that lookup or call fails.
     */
    protected VB mBinding;
    /**
     * Outer layout holding the title bar; its root receives mBinding's root as a child.
     */
    private ActivityBaseBinding mBaseBinding;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;

        ActivityStack.addActivity(this);

        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.activity_base, null, false);

        mBaseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        createBinding();

        // The subclass content is added to the base root at match-parent size, and the combined
        // tree becomes the content view.
        mBaseBinding.getRoot().addView(mBinding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mBaseBinding.getRoot());

        // Registration is opt-in through bindEvent, but onDestroy unregisters unconditionally.
        if (bindEvent()) {
            EventManager.register(this);
        }

        // init runs before any view setup, so state created there, such as the MVP subclass's
        // presenters, is ready for initView and initData.
        init(savedInstanceState);

        initView();

        initTitleBar();

        initListener();

        initData();
    }

    @Override
    protected void onStop() {
        destroy_2();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.removeActivity(this);

        destroy_2();

        EventManager.unRegister(this);

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Matches by identity against the title bar children; any other view using this activity
        // as its listener falls through and is ignored.
        if (v == mBaseBinding.titleBar.tvLeft) {
            onLeftTextClicked(v);
        } else if (v == mBaseBinding.titleBar.ivLeft) {
            onLeftImageClicked(v);
        } else if (v == mBaseBinding.titleBar.tvTitle) {
            onTitleClicked(v);
        } else if (v == mBaseBinding.titleBar.tvRight) {
            onRightTextClicked(v);
        } else if (v == mBaseBinding.titleBar.ivRight) {
            onRightImageClicked(v);
        }
    }


    /**
     * Shared by onStop and onDestroy; it does nothing once isDestroyed reports true.
     * dismissLoading also drops the dialog reference, so a later showLoading builds a new one.
     */
    private void destroy_2() {
        if (isDestroyed()) {
            return;
        }
        dismissLoading();
        onRelease();
    }

    @SuppressWarnings("unchecked")
    private void createBinding() {
        Class<VB> clazz = getBindingClass();
        try {
            // Finds the static inflate(LayoutInflater) on the binding class and invokes it with a
            // null receiver because it is static. On failure the stack trace is printed and
            // mBinding stays null, so the addView in onCreate then throws.
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            mBinding = (VB) method.invoke(null, getInflate());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Depends on mContext, which onCreate assigns before createBinding calls this.
     */
    private LayoutInflater getInflate() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        inflater.inflate(getLayoutId(), null, false);
        return inflater;
    }

    /**
     * Must return a class with a static inflate(LayoutInflater) method, because createBinding
     * calls it by reflection.
     */
    protected abstract Class<VB> getBindingClass();

    protected abstract int getLayoutId();

    protected void init(Bundle savedInstanceState) {

    }


    protected void initView() {
        // The status bar stays visible with dark icons unless hideStatusBar is overridden. The
        // view from getStatusBarOffsetView gets a top margin so it clears the status bar.
        ImmersionBar bar = ImmersionBar.with(this)
                .fullScreen(false)
                .statusBarDarkFont(true, 0.2f)//默认修改状态栏黑色图标
                .titleBarMarginTop(getStatusBarOffsetView());
        if (hideStatusBar()) {
            bar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        bar.init();
    }

    /**
     * Override this to offset a different view when showTitleBar returns false, since the default
     * title bar is then gone.
     */
    protected View getStatusBarOffsetView() {
        return mBaseBinding.titleBar.clTitleBar;
    }

    protected void initListener() {

    }

    /**
     * Runs on the main thread for each posted Event while registered, and forwards it to
     * onEventComing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        onEventComing(event);
    }

    protected void onEventComing(Event event) {

    }

    protected void initData() {

    }

    protected void initTitleBar() {
        if (showTitleBar()) {
            mBaseBinding.titleBar.getRoot().setVisibility(View.VISIBLE);
        } else {
            mBaseBinding.titleBar.getRoot().setVisibility(View.GONE);
        }

        // Listeners, the onTitleBar hook and the divider are set up only when the bar is shown.
        if (showTitleBar()) {
            mBaseBinding.titleBar.tvLeft.setOnClickListener(this);
            mBaseBinding.titleBar.ivLeft.setOnClickListener(this);
            mBaseBinding.titleBar.tvTitle.setOnClickListener(this);
            mBaseBinding.titleBar.tvRight.setOnClickListener(this);
            mBaseBinding.titleBar.ivRight.setOnClickListener(this);

            onTitleBar(mBaseBinding.titleBar);

            // Only ever made visible here, so with showLine false the divider keeps whatever
            // visibility the layout gives it.
            if (showLine()) {
                mBaseBinding.titleBar.line.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void setBackground(@DrawableRes int resId) {
        mBaseBinding.titleBar.getRoot().setBackgroundResource(resId);
    }

    protected void setBackgroundColor(@ColorInt int color) {
        mBaseBinding.titleBar.getRoot().setBackgroundColor(color);
    }

    protected void setTitleText(String text) {
        mBaseBinding.titleBar.tvTitle.setText(text);
    }

    protected void setTitleText(@StringRes int resId) {
        mBaseBinding.titleBar.tvTitle.setText(resId);
    }

    protected void setLeftText(String text) {
        mBaseBinding.titleBar.tvLeft.setText(text);
        mBaseBinding.titleBar.tvLeft.setVisibility(View.VISIBLE);
    }

    protected void setLeftText(@StringRes int resId) {
        mBaseBinding.titleBar.tvLeft.setText(resId);
        mBaseBinding.titleBar.tvLeft.setVisibility(View.VISIBLE);
    }

    protected void setRightText(String text) {
        mBaseBinding.titleBar.tvRight.setText(text);
        mBaseBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the String overload, this one also hides the right image, leaving a single right-hand
     * widget.
     */
    protected void setRightText(@StringRes int resId) {
        mBaseBinding.titleBar.tvRight.setText(resId);
        mBaseBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        mBaseBinding.titleBar.ivRight.setVisibility(View.GONE);
    }

    protected void setLeftImage(@DrawableRes int resId) {
        mBaseBinding.titleBar.ivLeft.setImageResource(resId);
    }

    /**
     * The reverse of setRightText: it shows the image and hides the right text.
     */
    protected void setRightImage(@DrawableRes int resId) {
        mBaseBinding.titleBar.ivRight.setImageResource(resId);
        mBaseBinding.titleBar.ivRight.setVisibility(View.VISIBLE);
        mBaseBinding.titleBar.tvRight.setVisibility(View.GONE);
    }

    protected boolean showTitleBar() {
        return true;
    }

    protected boolean hideStatusBar() {
        return false;
    }

    protected boolean showLine() {
        return true;
    }

    protected void onTitleBar(LayoutTitleBarBinding titleBar) {

    }

    /**
     * Both left widgets close the screen by default.
     */
    protected void onLeftTextClicked(View v) {
        finish();
    }

    protected void onLeftImageClicked(View v) {
        finish();
    }

    protected void onTitleClicked(View v) {
    }

    protected void onRightTextClicked(View v) {
    }

    protected void onRightImageClicked(View v) {
    }


    protected void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder().build();
        }
        // show commits asynchronously, and executePendingTransactions below makes isAdded true at
        // once. A repeated call therefore returns here instead of adding the dialog twice.
        if (mLoadingDialog.isAdded()) {
            return;
        }
        mLoadingDialog.show(getSupportFragmentManager(), "loading");
        getSupportFragmentManager().executePendingTransactions();
    }

    protected void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isAdded()) {
            mLoadingDialog.dismiss();
        }
        // Cleared even when the dialog was never added, so the next showLoading always builds a
        // fresh instance.
        mLoadingDialog = null;
    }

    protected void showError(String msg) {
        ToastFactory.showSystemToast(msg);
    }

    protected void showSuccess(String msg) {
        ToastFactory.showSystemToast(msg);
    }

    /**
     * Return true to register with EventManager in onCreate and receive events through
     * onEventComing.
     */
    protected boolean bindEvent() {
        return false;
    }



    /**
     * Called through destroy_2 from onStop and onDestroy, after the loading dialog is dismissed.
     */
    protected void onRelease() {

    }
}
