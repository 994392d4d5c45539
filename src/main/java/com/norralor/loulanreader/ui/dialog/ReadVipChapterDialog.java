/*
 * Shows a dialog with an optional title, optional content, a close icon and two buttons. Their
 * text, colours, visibility and callbacks all come from the nested Builder. The caller configures
 * a Builder through chained setters, and build() creates the dialog and passes itself to it.
 * initView copies the builder's values onto the bound views, and initListener wires the clicks.
 * Each click first dismisses when auto-dismiss is on, then fires the specific listener and then
 * the combined confirm listener. mBuilder must be set before the view is initialised, because both
 * init methods read it without null checks.
 */
package com.norralor.loulanreader.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.common.base.dialog.BaseDialog;
import com.common.listener.SingleListener;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogReadVipChapterBinding;

public class ReadVipChapterDialog extends BaseDialog<DialogReadVipChapterBinding> {

    private static final String CONFIRM_TAG = "confirm_tag";
    /**
     * Typed builder read by both init methods; only the Builder-typed setBuilder overload assigns
     * it, so a dialog given a plain BaseDialog.Builder leaves it null.
     */
    private Builder mBuilder;

    /**
     * Keeps the base signature but passes the builder up without storing it locally, so the typed
     * fields stay unset unless the overload below is used, as build() does.
     */
    @Override
    public void setBuilder(BaseDialog.Builder builder) {
        super.setBuilder(builder);
    }

    /**
     * Java chooses this overload at compile time when the argument's static type is this class's
     * Builder. It keeps the same object, so builder changes made before initView runs still show
     * up.
     */
    public void setBuilder(Builder builder) {
        super.setBuilder(builder);
        this.mBuilder = builder;
    }

    @Override
    protected Class<DialogReadVipChapterBinding> getBindingClass() {
        return DialogReadVipChapterBinding.class;
    }

    @Override
    protected void initView() {
        mBinding.tvContent.setText(mBuilder.mContent);
        mBinding.tvContent.setTextColor(mBuilder.mContentTextColor);

        // TextUtils.isEmpty treats null and "" alike, so content that was never set hides the view
        // instead of leaving an empty gap.
        mBinding.tvContent.setVisibility(TextUtils.isEmpty(mBuilder.mContent) ? View.GONE : View.VISIBLE);

        mBinding.tvNegative.setText(mBuilder.mNegativeText);
        mBinding.tvNegative.setTextColor(mBuilder.mNegativeTextColor);
        mBinding.tvNegative.setBackgroundColor(mBuilder.mNegativeBackgroundColor);
        // showButton(false, ...) or showButton(..., false) removes the matching button from the
        // layout with GONE.
        mBinding.tvNegative.setVisibility(mBuilder.mShowNegative ? View.VISIBLE : View.GONE);

        mBinding.tvPositive.setText(mBuilder.mPositiveText);
        mBinding.tvPositive.setTextColor(mBuilder.mPositiveTextColor);
        mBinding.tvPositive.setBackgroundColor(mBuilder.mPositiveBackgroundColor);
        mBinding.tvPositive.setVisibility(mBuilder.mShowPositive ? View.VISIBLE : View.GONE);

        mBinding.tvTitle.setText(mBuilder.mTitle);
        mBinding.tvTitle.setTextColor(mBuilder.mTitleTextColor);
        mBinding.tvTitle.setVisibility(TextUtils.isEmpty(mBuilder.mTitle) ? View.GONE : View.VISIBLE);

        // Both divider views share the single line colour from the builder.
        mBinding.lineContent.setBackgroundColor(mBuilder.mLineColor);
        mBinding.lineTitle.setBackgroundColor(mBuilder.mLineColor);
        mBinding.lineTitle.setBackgroundColor(mBuilder.mLineColor);

        // The title divider is hidden together with the title, so a dialog without a title shows
        // no stray line above the content.
        mBinding.lineTitle.setVisibility(TextUtils.isEmpty(mBuilder.mTitle) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Dismissal comes before the callback. With autoDismiss false the dialog stays
                // open, and the listener must close it itself.
                if (mBuilder.mAutoDismiss) {
                    dismiss();
                }
                if (mBuilder.mOnCloseListener != null) {
                    mBuilder.mOnCloseListener.onClose();
                }
            }
        });

        mBinding.tvPositive.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mBuilder.mAutoDismiss) {
                    dismiss();
                }
                if (mBuilder.mPositiveClickListener != null) {
                    // The specific positive listener runs first, then the combined confirm
                    // listener, so registering both yields two callbacks per click.
                    mBuilder.mPositiveClickListener.onPositiveClick(ReadVipChapterDialog.this, view);
                }
                if (mBuilder.mOnConfirmDialogListener != null) {
                    mBuilder.mOnConfirmDialogListener.onPositiveClick(ReadVipChapterDialog.this, view);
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
                    mBuilder.mNegativeClickListener.onNegativeClick(ReadVipChapterDialog.this, view);
                }
                if (mBuilder.mOnConfirmDialogListener != null) {
                    // The combined listener is told about the negative click after the
                    // negative-only listener.
                    mBuilder.mOnConfirmDialogListener.onNegativeClick(ReadVipChapterDialog.this, view);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_read_vip_chapter;
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private String mTitle;
        /**
         * Colour defaults are resolved through AppUtils when the Builder is constructed, so each
         * setter replaces only its own value.
         */
        private int mTitleTextColor = AppUtils.getColor(R.color.color333333);

        private int mLineColor = AppUtils.getColor(R.color.colorE4E4E4);

        private String mContent;
        private int mContentTextColor = AppUtils.getColor(R.color.color333333);

        private String mPositiveText = "取消";
        private int mPositiveTextColor = AppUtils.getColor(R.color.color333333);
        private int mPositiveBackgroundColor = AppUtils.getColor(R.color.colorWhite);

        private String mNegativeText = "确定";
        private int mNegativeTextColor = AppUtils.getColor(R.color.colorPrimary);
        private int mNegativeBackgroundColor = AppUtils.getColor(R.color.colorWhite);

        private boolean mShowNegative = true;
        private boolean mShowPositive = true;

        /**
         * When true, the close icon and both buttons dismiss the dialog before any listener runs.
         */
        protected boolean mAutoDismiss = true;
        private OnPositiveClickListener mPositiveClickListener;
        private OnNegativeClickListener mNegativeClickListener;
        private OnConfirmDialogListener mOnConfirmDialogListener;
        private OnCloseListener mOnCloseListener;

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        /**
         * The resource is resolved to text at call time, not when the dialog is shown.
         */
        public Builder setTitle(int resId) {
            this.mTitle = AppUtils.getString(resId);
            return this;
        }

        public Builder setTitleColor(int color) {
            this.mTitleTextColor = color;
            return this;
        }

        public Builder setContent(String content) {
            this.mContent = content;
            return this;
        }

        public Builder setContentColor(int color) {
            this.mContentTextColor = color;
            return this;
        }

        public Builder setContent(int resId) {
            this.mContent = AppUtils.getString(resId);
            return this;
        }

        public Builder setPositiveText(String text) {
            this.mPositiveText = text;
            return this;
        }

        public Builder setPositiveTextColor(int color) {
            this.mPositiveTextColor = color;
            return this;
        }

        public Builder setPositiveBackgroundColor(int color) {
            this.mPositiveBackgroundColor = color;
            return this;
        }

        public Builder setNegativeText(String text) {
            this.mNegativeText = text;
            return this;
        }

        public Builder setNegativeTextColor(int color) {
            this.mNegativeTextColor = color;
            return this;
        }

        public Builder setNegativeBackgroundColor(int color) {
            this.mNegativeBackgroundColor = color;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.mAutoDismiss = autoDismiss;
            return this;
        }

        /**
         * Argument order is positive then negative, for example showButton(true, false) keeps only
         * the positive button.
         */
        public Builder showButton(boolean positive, boolean negative) {
            this.mShowPositive = positive;
            this.mShowNegative = negative;
            return this;
        }

        public Builder setLineColor(int color) {
            this.mLineColor = color;
            return this;
        }

        public Builder setPositiveClickListener(OnPositiveClickListener listener) {
            this.mPositiveClickListener = listener;
            return this;
        }

        public Builder setNegativeClickListener(OnNegativeClickListener listener) {
            this.mNegativeClickListener = listener;
            return this;
        }

        public Builder setOnCloseListener(OnCloseListener listener) {
            this.mOnCloseListener = listener;
            return this;
        }

        public Builder setOnConfirmDialogListener(OnConfirmDialogListener listener) {
            this.mOnConfirmDialogListener = listener;
            return this;
        }

        @Override
        public ReadVipChapterDialog build() {
            ReadVipChapterDialog dialog = new ReadVipChapterDialog();
            dialog.setBuilder(this);
            return dialog;
        }
    }

    public interface OnNegativeClickListener {
        void onNegativeClick(ReadVipChapterDialog dialog, View view);
    }

    public interface OnPositiveClickListener {
        void onPositiveClick(ReadVipChapterDialog dialog, View view);
    }

    /**
     * Receives both button clicks through one object, and is called after the matching
     * single-button listener.
     */
    public interface OnConfirmDialogListener {
        void onPositiveClick(ReadVipChapterDialog dialog, View view);

        void onNegativeClick(ReadVipChapterDialog dialog, View view);
    }

    /**
     * Fired only by the close icon, after the dismissal that auto-dismiss triggers.
     */
    public interface OnCloseListener {
        void onClose();
    }

}
