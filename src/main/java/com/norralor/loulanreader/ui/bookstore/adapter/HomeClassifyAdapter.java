/*
 * Fills a flow layout with category entries, each a text label with a leading icon. Every entry is
 * sized to a third of the screen width less gaps, and a tap reports the whole list together with
 * the tapped index.
 */
package com.norralor.loulanreader.ui.bookstore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.listener.SingleListener;
import com.common.log.QLog;
import com.common.utils.UiUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemHomeClassifyBinding;
import com.norralor.loulanreader.model.dto.HomeClassifyDto;
import com.norralor.loulanreader.widget.flowview.FlowAdapter;
import com.norralor.loulanreader.widget.flowview.FlowView;

public class HomeClassifyAdapter extends FlowAdapter<HomeClassifyDto, ItemHomeClassifyBinding> {
    public HomeClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    public FlowView.ViewHolder<ItemHomeClassifyBinding> onCreateViewHolder(FlowView parent) {
        return new FlowView.ViewHolder<>(ItemHomeClassifyBinding.bind(getItemView(parent, R.layout.item_home_classify)));
    }

    @Override
    public void onBindViewHolder(FlowView.ViewHolder<ItemHomeClassifyBinding> holder, final int position) {
        super.onBindViewHolder(holder, position);

        holder.mBinding.tvContent.setText(mData.get(position).getTitle());
        // The icon resource goes in the start slot, which follows layout direction; the zeros
        // leave the other three sides without a drawable.
        holder.mBinding.tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(mData.get(position).getResId(), 0, 0, 0);
        ViewGroup.LayoutParams params = holder.mBinding.tvContent.getLayoutParams();
        // Fixed at three entries per row with four 10dp gaps; a 1080px screen at 3px per dp gives
        // (1080 - 30*4) / 3 = 320px per entry.
        params.width = (UiUtils.getScreenWidth() - UiUtils.dip2px(10) * (3 + 1)) / 3;
        holder.mBinding.tvContent.setLayoutParams(params);
        holder.mBinding.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The listener is fetched from the base adapter at click time and receives the
                // full mData list plus the captured position.
                getOnItemClickListener().onItemClicked(mData, position);
                QLog.e("HomeClassifyAdapter onSingleClick");
            }
        });
    }
}
