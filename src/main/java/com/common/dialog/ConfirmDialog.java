/*
 * Shows a confirmation dialog with an optional title, an optional message and up to two buttons,
 * all configured through the nested Builder. The Builder holds texts, colors, visibility flags and
 * listeners; build creates the dialog and hands it the builder, and initView then copies those
 * values onto the bound views. initListener wires each button so that a click first dismisses the
 * dialog when auto-dismiss is on, then calls the button's own listener and then the combined
 * listener. The builder must be set through the ConfirmDialog.Builder overload of setBuilder
 * before the views are created, because initView and both click handlers read mBuilder.
 */
package com.common.dialog;

import android.text.TextUtils;
import android.view.View;

import com.common.base.dialog.BaseDialog;
import com.common.listener.SingleListener;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogConfirmBinding;

/**
 * 弹出经过确认的Dialog
 */
public class ConfirmDialog extends BaseDialog<DialogConfirmBinding> {
    private static final String CONFIRM_TAG = "confirm_tag";
    /**
     * Typed reference to the builder, read by initView and both click handlers; only the
     * ConfirmDialog.Builder overload of setBuilder assigns it.
     */
    private Builder mBuilder;

    public ConfirmDialog() {
    }

    /**
     * Forwards to the base class only and leaves mBuilder unchanged.
     */
    @Override
    public void setBuilder(BaseDialog.Builder builder) {
        super.setBuilder(builder);
    }

    /**
     * Java picks this overload when the argument's static type is ConfirmDialog.Builder, as in
     * build; it stores the builder both in the base class and in mBuilder.
     */
    public void setBuilder(Builder builder) {
        super.setBuilder(builder);
        mBuilder = builder;
    }

    @Override
    protected Class<DialogConfirmBinding> getBindingClass() {
        return DialogConfirmBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initView() {
        // A null or empty message hides the content view instead of leaving an empty text line.
        mBinding.tvContent.setText(mBuilder.mContent);
        mBinding.tvContent.setTextColor(mBuilder.mContentTextColor);
        mBinding.tvContent.setVisibility(TextUtils.isEmpty(mBuilder.mContent) ? View.GONE : View.VISIBLE);

        mBinding.tvNegative.setText(mBuilder.mNegativeText);
        mBinding.tvNegative.setTextColor(mBuilder.mNegativeTextColor);
        mBinding.tvNegative.setBackgroundColor(mBuilder.mNegativeBackgroundColor);
        // Visibility comes from showButton, and both flags default to true in the Builder
        // constructor.
        mBinding.tvNegative.setVisibility(mBuilder.mShowNegative ? View.VISIBLE : View.GONE);

        mBinding.tvPositive.setText(mBuilder.mPositiveText);
        mBinding.tvPositive.setTextColor(mBuilder.mPositiveTextColor);
        mBinding.tvPositive.setBackgroundColor(mBuilder.mPositiveBackgroundColor);
        mBinding.tvPositive.setVisibility(mBuilder.mShowPositive ? View.VISIBLE : View.GONE);

        // The title is optional: when null or empty, both the title view and its divider line are
        // hidden.
        mBinding.tvTitle.setText(mBuilder.mTitle);
        mBinding.tvTitle.setTextColor(mBuilder.mTitleTextColor);
        mBinding.tvTitle.setVisibility(TextUtils.isEmpty(mBuilder.mTitle) ? View.GONE : View.VISIBLE);

        // mLineColor colors both divider lines.
        mBinding.lineContent.setBackgroundColor(mBuilder.mLineColor);
        mBinding.lineTitle.setBackgroundColor(mBuilder.mLineColor);
        mBinding.lineTitle.setBackgroundColor(mBuilder.mLineColor);
        mBinding.lineTitle.setVisibility(TextUtils.isEmpty(mBuilder.mTitle) ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvPositive.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // dismiss is called before either listener runs; with autoDismiss(false) the
                // dialog stays open until a listener or other code dismisses it.
                if (mBuilder.mAutoDismiss) {
                    dismiss();
                }
                // Both kinds of listener may be set at once: the button-specific one runs first,
                // then the combined one.
                if (mBuilder.mPositiveClickListener != null) {
                    mBuilder.mPositiveClickListener.onPositiveClick(ConfirmDialog.this, view);
                }
                if (mBuilder.mOnConfirmDialogListener != null) {
                    mBuilder.mOnConfirmDialogListener.onPositiveClick(ConfirmDialog.this, view);
                }
            }
        });
        mBinding.tvNegative.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mBuilder.mAutoDismiss) {
                    dismiss();
                }
                if (mBuilder.mNegativeClickListener != null) {
                    mBuilder.mNegativeClickListener.onNegativeClick(ConfirmDialog.this, view);
                }
                if (mBuilder.mOnConfirmDialogListener != null) {
                    mBuilder.mOnConfirmDialogListener.onNegativeClick(ConfirmDialog.this, view);
                }

            }
        });
    }

    /**
     * Combined listener that receives clicks on both buttons, called after any button-specific
     * listener.
     */
    public interface OnConfirmDialogListener {

        void onNegativeClick(ConfirmDialog dialog, View view);

        void onPositiveClick(ConfirmDialog dialog, View view);

    }

    public interface OnPositiveClickListener {
        void onPositiveClick(ConfirmDialog dialog, View view);
    }

    public interface OnNegativeClickListener {
        void onNegativeClick(ConfirmDialog dialog, View view);
    }

    /**
     * Every setter stores one value and returns this, so calls can be chained before build.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {
        private String mTitle;
        private int mTitleTextColor;
        private int mLineColor;
        private String mContent;
        private int mContentTextColor;
        private String mPositiveText;
        private int mPositiveTextColor;
        private int mPositiveBackgroundColor;
        private String mNegativeText;
        private int mNegativeTextColor;
        private int mNegativeBackgroundColor;
        private boolean mShowNegative;
        private boolean mShowPositive;
        protected boolean mAutoDismiss;
        private OnPositiveClickListener mPositiveClickListener;
        private OnNegativeClickListener mNegativeClickListener;
        private OnConfirmDialogListener mOnConfirmDialogListener;

        /**
         * Defaults: no title or message (both hidden), both buttons shown, auto-dismiss on, and
         * colors read from app resources.
         */
        public Builder() {
            mTitleTextColor = AppUtils.getColor(R.color.color333333);
            mLineColor = AppUtils.getColor(R.color.colorE4E4E4);
            mContentTextColor = AppUtils.getColor(R.color.color333333);
            mPositiveText = "取消";
            mPositiveTextColor = AppUtils.getColor(R.color.color333333);
            mPositiveBackgroundColor = AppUtils.getColor(R.color.colorWhite);

            mNegativeText = "确定";
            mNegativeTextColor = AppUtils.getColor(com.wkp.expandview_lib.R.color.colorPrimary);
            mNegativeBackgroundColor = AppUtils.getColor(R.color.colorWhite);

            mShowNegative = true;
            mShowPositive = true;
            mAutoDismiss = true;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * Takes an int id and stores the string AppUtils.getString returns for it; the content
         * overload works the same way.
         */
        public Builder setTitle(int title) {
            mTitle = AppUtils.getString(title);
            return this;
        }

        /**
         * Expects a color int, not a resource id, because initView passes it straight to
         * setTextColor; resolve resources with AppUtils.getColor as the constructor does.
         */
        public Builder setTitleColor(int titleColor) {
            mTitleTextColor = titleColor;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setContentColor(int contentTextColor) {
            mContentTextColor = contentTextColor;
            return this;
        }

        public Builder setContent(int content) {
            mContent = AppUtils.getString(content);
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            mPositiveText = positiveText;
            return this;
        }

        public Builder setPositiveTextColor(int positiveTextColor) {
            mPositiveTextColor = positiveTextColor;
            return this;
        }

        public Builder setPositiveBackgroundColor(int positiveBackgroundColor) {
            mPositiveBackgroundColor = positiveBackgroundColor;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            mNegativeText = negativeText;
            return this;
        }

        public Builder setNegativeTextColor(int negativeTextColor) {
            mNegativeTextColor = negativeTextColor;
            return this;
        }

        public Builder setNegativeBackgroundColor(int negativeBackgroundColor) {
            mNegativeBackgroundColor = negativeBackgroundColor;
            return this;
        }

        public Builder autoDismiss(boolean isAutomatic) {
            mAutoDismiss = isAutomatic;
            return this;
        }

        /**
         * The positive flag comes first; passing false hides that button with View.GONE.
         */
        public Builder showButton(boolean showPositive, boolean showNegative) {

            mShowPositive = showPositive;
            mShowNegative = showNegative;
            return this;
        }

        public Builder setLineColor(int color) {
            mLineColor = color;
            return this;
        }

        public Builder setPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
            mPositiveClickListener = onPositiveClickListener;
            return this;
        }

        public Builder setNegativeClickListener(OnNegativeClickListener onNegativeClickListener) {
            mNegativeClickListener = onNegativeClickListener;
            return this;
        }

        public Builder setOnConfirmDialogListener(OnConfirmDialogListener onConfirmDialogListener) {
            mOnConfirmDialogListener = onConfirmDialogListener;
            return this;
        }

        @Override
        public ConfirmDialog build() {
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.setBuilder(this);
            return confirmDialog;
        }
    }
}
