/*
 * Shows membership plans as a stacked list where the first and last rows get their own selector
 * backgrounds and every row reflects its plan's select flag. Each row shows the duration, the coin
 * reward as HTML-styled text, and the price prefixed with ￥ as it is.
 */
package com.norralor.loulanreader.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemVipBinding;
import com.norralor.loulanreader.model.dto.VipInfoDto;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

/**
 * 会员适配器
 */
public class VipAdapter extends SingleAdapter<VipInfoDto, ItemVipBinding> {


    public VipAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemVipBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemVipBinding.bind(getItemView(parent, R.layout.item_vip)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemVipBinding> holder, int position, List<Object> payloads) {
        //设置选中状态
        holder.itemView.setSelected(mData.get(position).getSelect());

        //设置item背景
        if(position == 0){
            // Example with three plans: position 0 takes the first background, 1 the middle one
            // and 2 the end one. With a single plan, position 0 is also the last, but the first
            // branch wins.
            holder.mBinding.llItem.setBackgroundResource(R.drawable.selector_bg_first_vip_item);
        } else if(position == getItemCount() - 1){
            holder.mBinding.llItem.setBackgroundResource(R.drawable.selector_bg_end_vip_item);
        } else {
            holder.mBinding.llItem.setBackgroundResource(R.drawable.selector_bg_vip_item);
        }

        //显示时间天数
        holder.mBinding.tvTime.setText(mData.get(position).getTimes());
        //显示奖励楼兰币
        holder.mBinding.tvReword.setText(CheckUtils.getHtmlSpan(mData.get(position).getReward()));
        //显示价格
        holder.mBinding.tvAmount.setText("￥" + mData.get(position).getPrice());

    }


}
