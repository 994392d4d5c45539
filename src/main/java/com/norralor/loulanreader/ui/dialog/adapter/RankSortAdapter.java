/*
 * Binds RankClassifyDto entries into a FlowView, showing each name and mirroring its isSelect()
 * flag as the item view's selected state. The selection therefore lives in the data objects rather
 * than in the adapter.
 */
package com.norralor.loulanreader.ui.dialog.adapter;

import android.content.Context;

import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemRankSortBinding;
import com.norralor.loulanreader.model.dto.RankClassifyDto;
import com.norralor.loulanreader.widget.flowview.FlowAdapter;
import com.norralor.loulanreader.widget.flowview.FlowView;

public class RankSortAdapter extends FlowAdapter<RankClassifyDto, ItemRankSortBinding> {

    public RankSortAdapter(Context context) {
        super(context);
    }

    @Override
    public FlowView.ViewHolder<ItemRankSortBinding> onCreateViewHolder(FlowView parent) {
        return new FlowView.ViewHolder<>(ItemRankSortBinding
                .bind(getItemView(parent, R.layout.item_rank_sort)));
    }

    @Override
    public void onBindViewHolder(FlowView.ViewHolder<ItemRankSortBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.mBinding.tvContent.setText(mData.get(position).getName());
        // To change the highlight, callers must update the RankClassifyDto objects and rebind,
        // because the adapter keeps no selection of its own.
        holder.itemView.setSelected(mData.get(position).isSelect());
    }

}
