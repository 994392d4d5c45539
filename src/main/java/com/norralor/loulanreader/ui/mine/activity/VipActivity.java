/*
 * Shows the VIP membership plans, lets the user pick a plan and a payment channel, and creates an
 * order through VipPresenter. Plans arrive in getVipInfoSuccess, are sorted by ascending price,
 * and the cheapest one is preselected. The chosen plan is held as the select flag on the adapter
 * items, and getSelectData reads it when the buy button is tapped. On createOrderSuccess the order
 * id goes into mOrderId and the payment URL opens in WebActivity; onResume then posts an
 * updateUserInfo event. The Alipay and WeChat labels work as a two-way toggle through their
 * selected state.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.common.log.QLog;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityVipBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.UserInfoDto;
import com.norralor.loulanreader.model.dto.VipInfoDto;
import com.norralor.loulanreader.mvp.contract.mine.VipContract;
import com.norralor.loulanreader.mvp.presetner.mine.VipPresenter;
import com.norralor.loulanreader.ui.common.activity.WebActivity;
import com.norralor.loulanreader.ui.mine.adapter.VipAdapter;
import com.norralor.loulanreader.ui.mine.adapter.VipPermissionAdapter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.pay.PayDto;
import com.norralor.loulanreader.widget.recycler.GridItemDecoration;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VipActivity extends BaseMvpActivity<ActivityVipBinding> implements VipContract.VipView {

    /**
     * Opens the screen with a plain intent that carries no extras; everything it shows is loaded
     * in initView and initData.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, VipActivity.class));
    }

    private VipAdapter mVipAdapter;
    private VipPermissionAdapter mPermissionAdapter;
    private VipPresenter mVipPresenter;
    /**
     * Out-trade number of the last order created. It is set in createOrderSuccess just before the
     * payment page opens and cleared in onResume, so the refresh event is posted once per order.
     */
    private String mOrderId;

    @Override
    protected Class<ActivityVipBinding> getBindingClass() {
        return ActivityVipBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the payment page after an order was created: refresh the user info
        if (!TextUtils.isEmpty(mOrderId)) {
            mOrderId = null;
            EventManager.post(new Event("updateUserInfo"));
        }
    }

    @Override
    protected boolean showLine() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("VIP会员");
        mVipAdapter = new VipAdapter(mContext);
        mBinding.rvVip.setAdapter(mVipAdapter);
        mBinding.rvVip.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvVip.addItemDecoration(new ListDividerDecoration(1f, AppUtils.getColor(R.color.colorEEEEEE)));
        mPermissionAdapter = new VipPermissionAdapter(mContext);
        mBinding.rvPermission.setAdapter(mPermissionAdapter);
        mBinding.rvPermission.setLayoutManager(new GridLayoutManager(mContext, 4));
        GridItemDecoration decoration = new GridItemDecoration();
        mBinding.rvPermission.addItemDecoration(decoration.space(20, 0).spaceH(20, 20).spaceV(20, 20).spanCount(4));
        // The header comes from the cached account. With no cached user the VIP status label is
        // hidden, and the name and expiry views keep whatever the layout defines.
        UserInfoDto userInfoDto = AccountManager.getInstance().getUserInfo();
        if (userInfoDto != null) {
            mBinding.tvUserName.setText(userInfoDto.getUsername());
            mBinding.tvExpireDate.setText(userInfoDto.getExpireDate());
            mBinding.tvVipStatus.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvVipStatus.setVisibility(View.GONE);
        }
        // Alipay starts as the chosen channel, so one of the two payment labels is selected from
        // the start; the two listeners below keep it that way.
        mBinding.tvPayByAli.setSelected(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvPayByAli.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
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
        // Single-choice behaviour: every plan whose id differs from the tapped one is deselected,
        // then selectAmount marks the tapped plan and updates the total, and a full refresh
        // redraws all rows. Plans that share the tapped id are left as they were.
        mVipAdapter.setOnItemClickListener(new OnItemClickListener<VipInfoDto>() {
            @Override
            public void onItemClicked(List<VipInfoDto> data, int position) {
                for (VipInfoDto infoDto : data) {
                    if (!CheckUtils.checkEqual(infoDto.getId(), data.get(position).getId())) {
                        infoDto.setSelect(false);
                    }
                }
                selectAmount(data.get(position));
                mVipAdapter.notifyDataSetChanged();
            }
        });
        mBinding.tvBuyVip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                VipInfoDto vipInfoDto = getSelectData();
                if (vipInfoDto != null) {
                    // The channel string follows the toggle: Alipay selected gives "alipay",
                    // otherwise "weixin". Only the plan's time value is sent, not its price.
                    mVipPresenter.createOrder(vipInfoDto.getTime(), mBinding.tvPayByAli.isSelected() ? "alipay" : "weixin");
                } else {
                    // Reached when no plan is flagged selected, for example before the plan list
                    // has loaded.
                    showError("请选择开通的vip");
                }
            }
        });
    }

    /**
     * Marks the plan selected and shows the total. Example: a price that prints as 30 gives "总计
     * ￥30", six characters; the colour span runs from index 2 to 6 and covers the space, the yuan
     * sign and the digits, while the two-character label keeps the default colour.
     */
    private void selectAmount(VipInfoDto vipInfoDto) {
        vipInfoDto.setSelect(true);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("总计 ").append("￥").append(String.valueOf(vipInfoDto.getPrice()));
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.colorFFADDB)), 2, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvAmount.setText(spannableStringBuilder);
    }

    @Override
    protected void initData() {
        super.initData();
        // Six empty strings give the permission grid six cells; with four columns they lay out as
        // a row of four and a row of two.
        List<String> data = new ArrayList<>();
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        mPermissionAdapter.setData(data);
        // Plans load asynchronously; the list stays empty and nothing is selected until
        // getVipInfoSuccess runs.
        mVipPresenter.getVipInfo();
        showDesc();
    }

    private void showDesc() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("1. 开通VIP服务后，如果VIP状态没有生效，请您重新启动APP，若还是存在问题，请在[问题反馈] 中将问题提交给客服处理;").append("\n");
        spannableStringBuilder.append("2. 开通VIP会员则默认您已同意楼兰小说《用户 协议》、《隐私协议》及《VIP会员服务协议》。VIP会员时长中，1 个月 = 30 天。").append("\n");
        spannableStringBuilder.append("3. 楼兰小说会根据自身运营情况来调整VIP资费标准，已经激活的VIP会员在有效期内不受影响;").append("\n");
        spannableStringBuilder.append("4. 充值有任何疑问，请在[问题反馈] 中将问题提交给客服处理。").append("\n");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FeedbackActivity.start(mContext);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AppUtils.getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        };
        // indexOf finds the first "[问题反馈]", the one in item 1, so the same label in item 4 stays
        // plain text. The label is six characters long (two brackets plus four), hence index + 6.
        int index = spannableStringBuilder.toString().indexOf("[问题反馈]");
        spannableStringBuilder.setSpan(clickableSpan, index, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the label
        // would only be coloured.
        mBinding.tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvDesc.setText(spannableStringBuilder);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // mVipPresenter is assigned only here, so initData and the buy button rely on this having
        // run before them.
        presenters.add(mVipPresenter = new VipPresenter(this));
    }

    @Override
    public void getVipInfoSuccess(List<VipInfoDto> data) {
        // A null or empty response leaves the list and the total unchanged.
        if (data != null && data.size() > 0) {
            // Sorts by ascending price, and equal prices compare as 0, so Collections.sort, which
            // is stable, keeps their order. Example: prices 68, 18, 30 sort to 18, 30, 68, and the
            // 18 plan becomes the default selection.
            Collections.sort(data, new Comparator<VipInfoDto>() {
                @Override
                public int compare(VipInfoDto o1, VipInfoDto o2) {
                    if (o1.getPrice() == o2.getPrice()) {
                        return 0;
                    }
                    return o1.getPrice() > o2.getPrice() ? 1 : -1;
                }
            });
            // The selection is set on the item before it reaches the adapter, so the first bind
            // already shows the cheapest plan as selected.
            selectAmount(data.get(0));
            mVipAdapter.setData(data);
        }
    }

    @Override
    public void getVipInfoError(String error) {

    }

    @Override
    public void createOrderSuccess(PayDto dto) {
        // Saved before leaving, so onResume can tell that the user is coming back from payment.
        mOrderId = dto.getOut_trade_no();
        QLog.e("跳转链接    " + dto.getDirect_url());
        QLog.e("跳转链接    " + dto.getDirect_url().replace("{orderId}", dto.getOut_trade_no()));
        // The payment URL carries an {orderId} placeholder that is replaced by the out-trade
        // number before the page opens; for example "…id={orderId}" with order 123 becomes
        // "…id=123".
        WebActivity.start(mContext, "购买vip", dto.getDirect_url().replace("{orderId}", dto.getOut_trade_no()));
    }

    @Override
    public void createOrderError(String error) {

    }

    /**
     * Returns the first adapter item flagged selected, or null when none is; the buy button treats
     * null as no plan chosen.
     */
    public VipInfoDto getSelectData() {
        for (VipInfoDto dto : mVipAdapter.getData()) {
            if (dto.getSelect()) {
                return dto;
            }
        }
        return null;
    }
}
