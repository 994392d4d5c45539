/*
 * Recharge screen with a two-column grid of six fixed amount options, an Alipay/WeChat toggle and
 * a pay button. Tapping pay sends the selected item's amount and channel ("alipay" or "weixin") to
 * the presenter. On success the order id is stored, the app is flagged as having an order and the
 * returned payment page opens in a WebActivity. On coming back, onResume sees the stored order id,
 * clears it and posts an updateUserInfo event.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.common.log.QLog;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.app.NorraLorApp;
import com.norralor.loulanreader.databinding.ActivityRechargeBinding;
import com.norralor.loulanreader.model.dto.RechargeDto;
import com.norralor.loulanreader.mvp.contract.common.RechargeContract;
import com.norralor.loulanreader.mvp.presetner.common.RechargePresenter;
import com.norralor.loulanreader.ui.common.activity.WebActivity;
import com.norralor.loulanreader.ui.mine.adapter.RechargeAdapter;
import com.norralor.loulanreader.utils.pay.PayDto;
import com.norralor.loulanreader.widget.recycler.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 充值中心
 */
public class RechargeActivity extends BaseMvpActivity<ActivityRechargeBinding> implements RechargeContract.RechargeView {
    private RechargePresenter mRechargePresenter;
    private RechargeAdapter mAdapter;
    /**
     * Order id of the last started payment; set in rechargeSuccess and cleared in onResume, so a
     * non-null value means the next resume follows a payment.
     */
    private String mOrderId;

    public static void start(Context c) {
        c.startActivity(new Intent(c, RechargeActivity.class));
    }

    @Override
    protected Class<ActivityRechargeBinding> getBindingClass() {
        return ActivityRechargeBinding.class;
    }

    /**
     * 设置状态栏占位视图，是在布局中使用时
     * 直接返回对应的视图
     *
     * @return View
     */
    @Override
    protected View getStatusBarOffsetView() {
        // The base title bar is hidden (showTitleBar returns false), so the layout's own title bar
        // takes the status bar offset.
        return mBinding.titleBar.clTitleBar;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The id is cleared before posting, so each order triggers only one updateUserInfo event.
        if (!TextUtils.isEmpty(mOrderId)) {
            mOrderId = null;
            EventManager.post(new Event("updateUserInfo"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected boolean showLine() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // The layout's title bar is restyled white on transparent, with 帮助 on the right.
        mBinding.titleBar.line.setVisibility(View.GONE);
        mBinding.titleBar.tvTitle.setTextColor(Color.WHITE);
        mBinding.titleBar.ivLeft.setImageResource(R.drawable.baifanhui);
        mBinding.titleBar.getRoot().setBackgroundColor(Color.TRANSPARENT);
        mBinding.titleBar.tvTitle.setText("充值中心");
        mBinding.titleBar.tvTitle.setTextColor(Color.WHITE);
        mBinding.titleBar.tvRight.setTextColor(Color.WHITE);
        mBinding.titleBar.tvRight.setText("帮助");
        mBinding.titleBar.line.setVisibility(View.GONE);


        mAdapter = new RechargeAdapter(mContext);
        mBinding.rvAmount.setAdapter(mAdapter);
        // Two columns, matching the spanCount given to the spacing decoration.
        mBinding.rvAmount.setLayoutManager(new GridLayoutManager(mContext, 2));
        GridItemDecoration decoration = new GridItemDecoration();
        decoration.space(15, 15)
                .spaceH(20, 20)
                .spanCount(2);
        mBinding.rvAmount.addItemDecoration(decoration);

        // Alipay is the default payment channel.
        mBinding.tvPayByAli.setSelected(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.titleBar.ivLeft.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<RechargeDto>() {
            @Override
            public void onItemClicked(List<RechargeDto> dataList, int Position) {
                // Every option is cleared before the tapped one is set, so exactly one amount
                // stays selected.
                for (RechargeDto dto : dataList) {
                    dto.setSelect(false);
                }

                dataList.get(Position).setSelect(true);
                mAdapter.notifyDataSetChanged();
            }
        });

        mBinding.tvPayByAli.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The two channel buttons act as a radio pair through their selected state.
                mBinding.tvPayByAli.setSelected(true);
                mBinding.tvPayByWeChat.setSelected(false);
            }
        });

        mBinding.tvPayByWeChat.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mBinding.tvPayByWeChat.setSelected(true);
                mBinding.tvPayByAli.setSelected(false);
            }
        });

        mBinding.tvRecharge.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // WeChat selected sends "weixin"; otherwise "alipay" is sent.
                if (mBinding.tvPayByWeChat.isSelected()) {
                    mRechargePresenter.recharge(getSelectData().getAmount(), "weixin");
                } else {
                    mRechargePresenter.recharge(getSelectData().getAmount(), "alipay");
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        List<RechargeDto> dataList = new ArrayList<>();
        // Only this first entry is built with the selected flag, so an amount is already chosen
        // when the screen opens.
        dataList.add(new RechargeDto(10, 500, true));
        dataList.add(new RechargeDto(20, 1200));
        dataList.add(new RechargeDto(30, 1800));
        dataList.add(new RechargeDto(50, 3000));
        dataList.add(new RechargeDto(100, 7000));
        dataList.add(new RechargeDto(200, 15000));

        mAdapter.setData(dataList);
    }

    /**
     * Returns the first selected option, or null when none is selected.
     */
    public RechargeDto getSelectData() {
        List<RechargeDto> dataList = mAdapter.getData();
        for (RechargeDto dto : dataList) {
            if (dto.isSelect()) {
                return dto;
            }
        }

        return null;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mRechargePresenter = new RechargePresenter(this));
    }

    @Override
    public void rechargeSuccess(PayDto payDto) {
        // Saved so onResume can refresh user info after the payment page returns.
        mOrderId = payDto.getOut_trade_no();
        ((NorraLorApp) (NorraLorApp.getInstance())).setHaveOrder(true);
        QLog.e("跳转链接    " + payDto.getDirect_url());
        QLog.e("跳转链接    " + payDto.getDirect_url().replace("{orderId}", payDto.getOut_trade_no()));
        // The "{orderId}" placeholder in direct_url is replaced by out_trade_no, e.g.
        // "pay?id={orderId}" with order "A1" becomes "pay?id=A1".
        WebActivity.start(mContext, "充值", payDto.getDirect_url().replace("{orderId}", payDto.getOut_trade_no()));
    }

    @Override
    public void rechargeError(String errorMsg) {
        showError(errorMsg);
    }
}
