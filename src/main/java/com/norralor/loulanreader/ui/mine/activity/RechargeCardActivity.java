/*
 * Shows three VIP card-key packages fetched by the presenter, lets the user pick one and open its
 * purchase URL outside the app, and redeems a typed key. initData prefills the account field and
 * requests the package list. getRechargeCardSuccess caches the list in mData, fills the month,
 * quarter and year rows from indices 0 to 2, and selects the first row. The current choice is held
 * only in the selected state of the three row views, which getSelect reads back. A successful
 * redemption posts an "updateUserInfo" event and closes the screen.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.event.Event;
import com.common.event.EventManager;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityRechargeCardBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.RechargeCardDto;
import com.norralor.loulanreader.mvp.contract.mine.RechargeCardContract;
import com.norralor.loulanreader.mvp.presetner.mine.RechargeCardPresenter;

import java.util.List;

/**
 * 卡密兑换VIP
 * */
public class RechargeCardActivity extends BaseMvpActivity<ActivityRechargeCardBinding> implements RechargeCardContract.RechargeCardView {
    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeCardActivity.class));
    }

    /**
     * Packages from the last successful load, in the order month, quarter, year. It is null until
     * that load, and getSelect treats null as nothing to buy.
     */
    private List<RechargeCardDto> mData;

    private RechargeCardPresenter mRechargeCardPresenter;

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        mRechargeCardPresenter = new RechargeCardPresenter(this);
        mPresenters.add(mRechargeCardPresenter);
    }

    @Override
    protected Class<ActivityRechargeCardBinding> getBindingClass() {
        return ActivityRechargeCardBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("卡密兑换VIP会员");

    }

    @Override
    protected void initData() {
        super.initData();
        mBinding.etAccount.setText(AccountManager.getInstance().getUserName());
        // The request is asynchronous; the reply arrives in getRechargeCardSuccess or
        // getRechargeCardError.
        mRechargeCardPresenter.getRechargeCard();
        // The single-argument Html.fromHtml turns the br tags into line breaks and the anchors
        // into link spans inside the notice text.
        mBinding.tvDesc.setText(Html.fromHtml("【注意，买前请先看这里】<br><br>\n" +
                "          1：请先购买卡密（跳转第三方网站购买卡密）<br /><br />\n" +
                "2：如果付款后没有收到卡密，请<a target='_blank' href='https://www.fakadu.net/orderquery' style=\"color: blue;\">【点击这里】</a>自助查询。<br><br />\n" +
                "3：如果不会使用请<a target='_blank' href='lltxt1831640' style=\"color: blue;\">【点击这里】</a>查看详细使用教程<br /><br>\n" +
                "4：如果还有其他问题请提交工单<a target='_blank' href='hack.php?H_name=ruinjoy_gongdan&action=post' style=\"color: blue;\">【点击这里】</a>联系我们管理员 \n" +
                "\n"));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null result covers two cases: the list has not loaded yet, or the list has no
                // entry at the chosen index.
                RechargeCardDto mRechargeCardDto = getSelect();
                if (mRechargeCardDto == null) {
                    showError("请选择充值选项");
                    return;
                }
                Intent intent = new Intent();
                // An ACTION_VIEW intent with the package URL lets the system pick an app to open
                // it. If no app can handle it, startActivity throws.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(mRechargeCardDto.getUrl());
                intent.setData(content_url);
                startActivity(intent);
            }
        });

        mBinding.tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mPassword = mBinding.etPassword.getText().toString();
                // Emptiness is checked before trimming. Input made only of spaces passes this
                // check and reaches the presenter as an empty string.
                if (TextUtils.isEmpty(mPassword)) {
                    showError("请输入卡密");
                    return;
                }
                String mPswd = mPassword.trim();
                mRechargeCardPresenter.exchangeCard(mPswd);
            }
        });

        mBinding.llMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rows map to list indices through select: month 0, quarter 1, year 2.
                select(0);
            }
        });

        mBinding.llQuarter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(1);
            }
        });

        mBinding.llYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(2);
            }
        });
    }

    /**
     * Checks year first, then quarter, and falls back to month when neither is selected. An index
     * past the end of the list throws inside the try and gives null. Example: the list has two
     * packages and the year row is selected, so get(2) throws and null is returned.
     */
    private RechargeCardDto getSelect() {
        if (mData == null) {
            return null;
        } else {
            try {
                if (mBinding.llYear.isSelected()) {
                    return mData.get(2);
                } else if (mBinding.llQuarter.isSelected()) {
                    return mData.get(1);
                } else {
                    return mData.get(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_card;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    /**
     * Expects at least three entries. mData is stored first, so it keeps a short list even if
     * filling the views fails. With two entries, the month and quarter rows are filled, the year
     * lookup throws, and select(0) is skipped. No row is then marked, which getSelect reads as
     * month.
     */
    @Override
    public void getRechargeCardSuccess(List<RechargeCardDto> mData) {
        try {
            this.mData = mData;
            mBinding.tvMonthPrice.setText(mData.get(0).getPrice());
            mBinding.tvMonthTitle.setText(mData.get(0).getTimes());

            mBinding.tvQuarterPrice.setText(mData.get(1).getPrice());
            mBinding.tvQuarterTitle.setText(mData.get(1).getTimes());

            mBinding.tvYearPrice.setText(mData.get(2).getPrice());
            mBinding.tvYearTitle.setText(mData.get(2).getTimes());

            select(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks exactly one row for 0 to 2. Any other value clears all three rows, which getSelect
     * still reads as month.
     */
    private void select(int type) {
        mBinding.llMonth.setSelected(type == 0);
        mBinding.llQuarter.setSelected(type == 1);
        mBinding.llYear.setSelected(type == 2);
    }

    @Override
    public void getRechargeCardError(String mMessage) {
        showError(mMessage);
    }

    @Override
    public void exchangeCardSuccess() {
        showSuccess("兑换成功");
        // Other screens listening for this event can reload the user's info after the redemption.
        EventManager.post(new Event("updateUserInfo"));
        finish();
    }

    @Override
    public void exchangeCardError(String mMessage) {
        showError(mMessage);
    }
}
