/*
 * Renders a seven-day check-in strip from a SignDto: which day cells are highlighted, which carry
 * a check mark, the reward text under each day and a tip line. Callers set the signed flag and the
 * sign info, then bindData calls changeDays. changeDays first sets the selected state of the seven
 * cells from keep_day, then fills the seven reward labels, and finally shows each check mark by
 * reading back its cell's selected state. Any exception from that work is printed, and the dialog
 * stays in whatever state it had reached.
 */
package com.norralor.loulanreader.ui.dialog;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.dialog.BaseDialog;
import com.common.listener.SingleListener;
import com.common.utils.UiUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.DialogSignSuccessBinding;
import com.norralor.loulanreader.model.dto.SignDto;
import com.norralor.loulanreader.utils.CheckUtils;

public class SignSuccessDialog extends BaseDialog<DialogSignSuccessBinding> {
    /**
     * Whether the day named by keep_day counts as done; when false, that day stays unhighlighted
     * and the following day is highlighted instead.
     */
    private boolean mSigned;
    private SignDto mSignInfo;

    public boolean isSigned() {
        return mSigned;
    }

    public void setSigned(boolean signed) {
        mSigned = signed;
    }

    public SignDto getSignInfo() {
        return mSignInfo;
    }

    public void setSignInfo(SignDto signInfo) {
        mSignInfo = signInfo;
    }

    @Override
    protected Class<DialogSignSuccessBinding> getBindingClass() {
        return DialogSignSuccessBinding.class;
    }

    @Override
    protected void initView() {
        // Width is 90% of the screen, e.g. 972 pixels on a screen 1080 pixels wide.
        mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.9f), ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // changeDays indexes getJiangli from 0 to 6, so a reward list with fewer than seven
        // entries throws partway through; the catch keeps the dialog open with the cells and
        // labels set before the failure.
        try {
            changeDays();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * keep_day is compared as a string from "1" to "7". Any other value, such as "0" or "8",
     * leaves the cells in their current selected state and tvTips unchanged, but the reward labels
     * and check marks are still updated below.
     */
    private void changeDays() {
        if (mSignInfo == null) {
            return;
        }
        // For keep_day n, cells before n are selected, cell n follows mSigned, cell n+1 follows
        // !mSigned and later cells are cleared. For example, "3" with mSigned true selects days 1
        // to 3, while "3" with mSigned false selects days 1, 2 and 4. tvTips shows the reward at
        // index n-1.
        switch (mSignInfo.getKeep_day()) {
            case "1":
                mBinding.rlDay1.setSelected(mSigned);
                mBinding.rlDay2.setSelected(!mSigned);
                mBinding.rlDay3.setSelected(false);
                mBinding.rlDay4.setSelected(false);
                mBinding.rlDay5.setSelected(false);
                mBinding.rlDay6.setSelected(false);
                mBinding.rlDay7.setSelected(false);
                mBinding.tvTips.setText(mSignInfo.getJiangli().get(0));
                break;

            case "2":
                mBinding.rlDay1.setSelected(true);
                mBinding.rlDay2.setSelected(mSigned);
                mBinding.rlDay3.setSelected(!mSigned);
                mBinding.rlDay4.setSelected(false);
                mBinding.rlDay5.setSelected(false);
                mBinding.rlDay6.setSelected(false);
                mBinding.rlDay7.setSelected(false);
                mBinding.tvTips.setText(mSignInfo.getJiangli().get(1));
                break;
            case "3":
                mBinding.rlDay1.setSelected(true);
                mBinding.rlDay2.setSelected(true);
                mBinding.rlDay3.setSelected(mSigned);
                mBinding.rlDay4.setSelected(!mSigned);
                mBinding.rlDay5.setSelected(false);
                mBinding.rlDay6.setSelected(false);
                mBinding.rlDay7.setSelected(false);
                mBinding.tvTips.setText(mSignInfo.getJiangli().get(2));
                break;
            case "4":
                mBinding.rlDay1.setSelected(true);
                mBinding.rlDay2.setSelected(true);
                mBinding.rlDay3.setSelected(true);
                mBinding.rlDay4.setSelected(mSigned);
                mBinding.rlDay5.setSelected(!mSigned);
                mBinding.rlDay6.setSelected(false);
                mBinding.rlDay7.setSelected(false);
                mBinding.tvTips.setText(mSignInfo.getJiangli().get(3));
                break;
            case "5":
                mBinding.rlDay1.setSelected(true);
                mBinding.rlDay2.setSelected(true);
                mBinding.rlDay3.setSelected(true);
                mBinding.rlDay4.setSelected(true);
                mBinding.rlDay5.setSelected(mSigned);
                mBinding.rlDay6.setSelected(!mSigned);
                mBinding.rlDay7.setSelected(false);
                mBinding.tvTips.setText(mSignInfo.getJiangli().get(4));
                break;
            case "6":
                mBinding.rlDay1.setSelected(true);
                mBinding.rlDay2.setSelected(true);
                mBinding.rlDay3.setSelected(true);
                mBinding.rlDay4.setSelected(true);
                mBinding.rlDay5.setSelected(true);
                mBinding.rlDay6.setSelected(mSigned);
                mBinding.rlDay7.setSelected(!mSigned);
                mBinding.tvTips.setText(mSignInfo.getJiangli().get(5));
                break;
            // Day 7 has no following cell, so with mSigned false this case leaves days 1 to 6
            // selected and day 7 not.
            case "7":
                mBinding.rlDay1.setSelected(true);
                mBinding.rlDay2.setSelected(true);
                mBinding.rlDay3.setSelected(true);
                mBinding.rlDay4.setSelected(true);
                mBinding.rlDay5.setSelected(true);
                mBinding.rlDay6.setSelected(true);
                mBinding.rlDay7.setSelected(mSigned);
                mBinding.tvTips.setText(mSignInfo.getJiangli().get(6));
                break;
            default:
                break;
        }
        // One builder is reused for all seven labels; clearing it after each setText stops the
        // next reward from being appended onto the previous text.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(CheckUtils.trim(mSignInfo.getJiangli().get(0)));
        // A reward longer than four characters after trimming is drawn at 66% size over its whole
        // length, e.g. a six-character reward shrinks while a four-character one keeps the normal
        // size.
        if (builder.length() > 4) {
            builder.setSpan(new RelativeSizeSpan(0.66f), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mBinding.tvDay1.setText(builder);
        builder.clear();
        builder.append(CheckUtils.trim(mSignInfo.getJiangli().get(1)));
        if (builder.length() > 4) {
            builder.setSpan(new RelativeSizeSpan(0.66f), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mBinding.tvDay2.setText(builder);
        builder.clear();
        builder.append(CheckUtils.trim(mSignInfo.getJiangli().get(2)));
        if (builder.length() > 4) {
            builder.setSpan(new RelativeSizeSpan(0.66f), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mBinding.tvDay3.setText(builder);
        builder.clear();
        builder.append(CheckUtils.trim(mSignInfo.getJiangli().get(3)));
        if (builder.length() > 4) {
            builder.setSpan(new RelativeSizeSpan(0.66f), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mBinding.tvDay4.setText(builder);
        builder.clear();
        builder.append(CheckUtils.trim(mSignInfo.getJiangli().get(4)));
        if (builder.length() > 4) {
            builder.setSpan(new RelativeSizeSpan(0.66f), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mBinding.tvDay5.setText(builder);
        builder.clear();
        builder.append(CheckUtils.trim(mSignInfo.getJiangli().get(5)));
        if (builder.length() > 4) {
            builder.setSpan(new RelativeSizeSpan(0.66f), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mBinding.tvDay6.setText(builder);
        builder.clear();
        builder.append(CheckUtils.trim(mSignInfo.getJiangli().get(6)));
        if (builder.length() > 4) {
            builder.setSpan(new RelativeSizeSpan(0.66f), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mBinding.tvDay7.setText(builder);
        builder.clear();
        // The check marks read back the selected state set by the switch, so this block must stay
        // after it; a selected cell shows its mark, and any other hides it with GONE, which also
        // frees its space.
        mBinding.ivSelect1.setVisibility(mBinding.rlDay1.isSelected() ? View.VISIBLE : View.GONE);
        mBinding.ivSelect2.setVisibility(mBinding.rlDay2.isSelected() ? View.VISIBLE : View.GONE);
        mBinding.ivSelect3.setVisibility(mBinding.rlDay3.isSelected() ? View.VISIBLE : View.GONE);
        mBinding.ivSelect4.setVisibility(mBinding.rlDay4.isSelected() ? View.VISIBLE : View.GONE);
        mBinding.ivSelect5.setVisibility(mBinding.rlDay5.isSelected() ? View.VISIBLE : View.GONE);
        mBinding.ivSelect6.setVisibility(mBinding.rlDay6.isSelected() ? View.VISIBLE : View.GONE);
        mBinding.ivSelect7.setVisibility(mBinding.rlDay7.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_success;
    }
}
