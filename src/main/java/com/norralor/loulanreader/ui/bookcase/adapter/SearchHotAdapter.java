/*
 * Binds a list of hot search strings into ranked rows. Each row shows its 1-based rank and its
 * string, and the rank badge colour marks the top three positions differently from all the rest.
 */
package com.norralor.loulanreader.ui.bookcase.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemSearchHotBinding;

import java.util.List;

public class SearchHotAdapter extends SingleAdapter<String, ItemSearchHotBinding> {

    public SearchHotAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemSearchHotBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemSearchHotBinding.bind(getItemView(parent, R.layout.item_search_hot)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSearchHotBinding> holder, int position, List<Object> payloads) {
        // 设置序列 设置背景颜色
        if (position == 0) {
            // Positions 0, 1 and 2 each get their own badge colour. Every later position falls
            // through to one shared colour.
            holder.mBinding.tvSeq.setBackgroundColor(AppUtils.getColor(R.color.colorFD454A));
        } else if (position == 1) {
            holder.mBinding.tvSeq.setBackgroundColor(AppUtils.getColor(R.color.colorFFAA00));
        } else if (position == 2) {
            holder.mBinding.tvSeq.setBackgroundColor(AppUtils.getColor(R.color.colorFFDC6C));
        } else {
            holder.mBinding.tvSeq.setBackgroundColor(AppUtils.getColor(R.color.colorF2F2F2));
        }
        // The rank is the position plus one, so position 0 shows 1 and position 9 shows 10.
        holder.mBinding.tvSeq.setText(String.valueOf(position + 1));
        holder.mBinding.tvTitle.setText(mData.get(position));
    }
}
