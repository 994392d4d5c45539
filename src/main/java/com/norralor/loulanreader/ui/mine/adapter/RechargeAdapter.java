/*
 * Shows recharge options as selectable rows from item_recharge, each with a price and a coin
 * reward, taking the selected state from the option's select flag.
 */
package com.norralor.loulanreader.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemRechargeBinding;
import com.norralor.loulanreader.model.dto.RechargeDto;

import java.util.List;

/**
 * 钱包充值适配器
 */
public class RechargeAdapter extends SingleAdapter<RechargeDto, ItemRechargeBinding> {

    public RechargeAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemRechargeBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemRechargeBinding.bind(getItemView(parent, R.layout.item_recharge)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemRechargeBinding> holder, int position, List<Object> payloads) {
        // Example: an option with amount 30 and reword 300 displays "￥30" and "300楼兰币"; both
        // values are concatenated as they are, with no number formatting.
        RechargeDto rechargeDto = mData.get(position);
        //刷新选中状态
        holder.itemView.setSelected(rechargeDto.isSelect());

        //数据显示
        holder.mBinding.tvAmount.setText("￥" + rechargeDto.getAmount());
        holder.mBinding.tvCurrency.setText(rechargeDto.getReword() + "楼兰币");

    }



}
