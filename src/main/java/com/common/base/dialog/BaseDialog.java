/*
 * Base dialog fragment that inflates a ViewBinding subclass by reflection, styles its window from
 * an optional Builder, and forwards lifecycle calls to an immersion-bar proxy. The view is made in
 * onCreateView and the host activity is captured in onActivityCreated. Each onStart applies the
 * Builder's gravity, size, background and cancel flag, then runs init, initView, bindData and
 * initListener in that order. Subclasses supply the binding class, the layout id and initView, and
 * may override the other hooks. show resets the fragment's shown state and commits with state loss
 * allowed.
 */
package com.common.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.common.base.view.BaseActivity;
import com.common.utils.ToastFactory;
import com.common.utils.UiUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.norralor.loulanreader.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatDialogFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseDialog<VB extends ViewBinding> extends RxAppCompatDialogFragment implements ImmersionOwner {

    /**
     * Set in onActivityCreated, so it is null before that callback.
     */
    protected Context mContext;
    /**
     * Read only in onStart and show, so it must be set through setBuilder before the dialog
     * starts; a later change takes effect on the next onStart.
     */
    public Builder mBuilder;
    protected Dialog mDialog;
    protected Window mWindow;
    protected BaseActivity mActivity;
    protected VB mBinding;

    /**
     * Used only when no Builder is set; once a Builder exists, onStart installs the Builder's
     * listener instead.
     */
    private DialogInterface.OnDismissListener mOnDismissListener;

    public BaseDialog() {

    }

    public DialogInterface.OnDismissListener getOnDismissListener() {
        return mOnDismissListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * Self-typed builder: each setter returns this cast to B, so a subclass should declare itself
     * as B to keep chained calls typed.
     */
    public abstract static class Builder<B extends Builder> {

        /**
         * Applied in onStart to both back-key cancel and touch-outside cancel.
         */
        protected boolean mCancelEnable = true;
        /**
         * Computed once when the Builder is created, e.g. a 1080 px wide screen gives 864 px.
         */
        protected int mWidth = (int) (0.8f * UiUtils.getScreenWidth());
        protected int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        protected int mBackground = R.drawable.bg_ffffff_r10dp;
        protected int mGravity = Gravity.CENTER;
        protected DialogInterface.OnDismissListener mOnDismissListener;

        public abstract <D extends BaseDialog> D build();

        public String mTag = "dialog";

        public B tag(String tag) {
            this.mTag = tag;
            return (B) this;
        }

        public B setHeight(int height) {
            this.mHeight = height;
            return (B) this;
        }

        public B setWidth(int width) {
            this.mWidth = width;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.mGravity = gravity;
            return (B) this;
        }

        public B setBackground(int background) {
            this.mBackground = background;
            return (B) this;
        }

        public B setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.mOnDismissListener = onDismissListener;
            return (B) this;
        }

        public B cancelEnable(boolean cancelEnable) {
            this.mCancelEnable = cancelEnable;
            return (B) this;
        }
    }
    // 把Builder传进来
    public void setBuilder(Builder builder) {
        this.mBuilder = builder;
    }
// ----------------------------------沉侵-begin---------------------------------------------------------------------------------------------------------------------
    private ImmersionProxy mImmersionProxy = new ImmersionProxy(this);

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because the style must be set before the fragment builds its Dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
        mImmersionProxy.onCreate(savedInstanceState);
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mBinding must be set before the next line reads its root; if reflection failed it stays
        // null.
        createBinding(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Casts the host to BaseActivity, so the dialog must be hosted by a BaseActivity or this
        // throws ClassCastException.
        mContext = mActivity = (BaseActivity) getActivity();
        mImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window only exists once the Dialog is shown, so it is read here; a missing dialog or
        // window skips both the styling and the init hooks.
        mDialog = getDialog();
        if (mDialog == null) {
            return;
        }
        mWindow = mDialog.getWindow();
        // 获取Dialog必须要在 onStart的时候
        if (mWindow == null) {
            return;
        }
        // 设置属性
        if (mBuilder != null) {
            mWindow.setGravity(mBuilder.mGravity);
            mWindow.setLayout(mBuilder.mWidth, mBuilder.mHeight);
            mWindow.setBackgroundDrawableResource(mBuilder.mBackground);
            mDialog.setCancelable(mBuilder.mCancelEnable);
            mDialog.setCanceledOnTouchOutside(mBuilder.mCancelEnable);
            // Replaces any listener on the Dialog, so the Builder's listener, which may be null,
            // is the only one called on dismiss.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mBuilder.mOnDismissListener != null) {
                        mBuilder.mOnDismissListener.onDismiss(dialog);
                    }
                }
            });
        } else {
            // 未设置Builder时使用自身的mOnDismissListener
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mOnDismissListener != null) {
                        mOnDismissListener.onDismiss(dialog);
                    }
                }
            });
        }
        // These hooks run on every onStart, for example again after the app returns from the
        // background, so they should tolerate repeated calls.
        init();
        // 初始化下面的control
        initView();
        bindData();
        initListener();
    }

    private void createBinding(LayoutInflater inflater) {
        // Looks up the generated static inflate(LayoutInflater) and invokes it with a null
        // receiver because it is static. The layout from getLayoutId is inflated first and the
        // result is not kept. Any exception is printed and leaves mBinding unset.
        Class<VB> clazz = getBindingClass();
        try {
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            inflater.inflate(getLayoutId(), null, false);
            mBinding = (VB) method.invoke(null, inflater);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract Class<VB> getBindingClass();

    @Override
    public void onDestroy() {
        // onRelease runs before the proxy and the fragment are torn down, so subclass state can
        // still be read there.
        onRelease();
        mImmersionProxy.onDestroy();
        super.onDestroy();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The dismiss request is passed on both through super.dismiss and through
        // dismissAllowingStateLoss.
        dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // 通过反射重置显示状态字段
        try {
            // Sets DialogFragment's private mDismissed and mShownByMe to false through reflection,
            // so the fragment's own shown state is cleared before it is added. If the fields
            // cannot be found, the exception is printed and the dialog is still added.
            Class clazz = DialogFragment.class;
            Field dismissedField = clazz.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);
            Field shownByMeField = clazz.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Committing with state loss allowed means show does not throw when called after the
        // activity has saved its state.
        ft.commitAllowingStateLoss();
    }

    // 使用Builder中的tag显示，未设置时使用类名
    public void show(FragmentManager manager) {
        // Uses the Builder's tag when a Builder exists and its tag is non-empty (the default is
        // "dialog"); otherwise a subclass named ShareDialog gets the tag "ShareDialog".
        show(manager, mBuilder != null
                && !TextUtils.isEmpty(mBuilder.mTag) ? mBuilder.mTag : getClass().getSimpleName());
    }

    // ----------------------------------沉侵-end---------------------------------------------------------------------------------------------------------------------

    protected abstract int getLayoutId();

    /**
     * 初始化、量尺寸、数据加载、点击事件...
     */
    protected abstract void initView();

    /**
     * 初始化一些额外的数据
     */
    protected void init() {
    }

    /**
     * 绑定数据
     */
    protected void bindData() {
    }

    /**
     * 初始化监听
     */
    protected void initListener() {

    }

    /**
     * 数据回收
     */
    protected void onRelease() {
    }

    /**
     * Both showError and showSuccess show the same system toast.
     */
    protected void showError(String msg) {
        ToastFactory.showSystemToast(msg);
    }

    protected void showSuccess(String msg) {
        ToastFactory.showSystemToast(msg);
    }

    /**
     * 获取需要偏移沉浸栏高度的View
     *
     * @return need offset view
     */
    protected View getStatusBarOffsetView() {
        // Returns null if called before the binding is created.
        return mBinding.getRoot();
    }

    @Override
    public void initImmersionBar() {
        // immersionBarEnabled returns true, so the proxy calls this method; it sets a dark
        // status-bar font and hides the bars.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }
}
