/*
 * Shows each HomeClassifyDto as a single text view holding its title, with the item's drawable
 * placed beside the text, using the item_new_classify2 layout.
 */
package com.norralor.loulanreader.ui.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemNewClassify2Binding;
import com.norralor.loulanreader.model.dto.HomeClassifyDto;

import java.util.List;

/**
 * Name : NewClassifyAdapter2
 */
public class NewClassifyAdapter2 extends SingleAdapter<HomeClassifyDto, ItemNewClassify2Binding> {
    public NewClassifyAdapter2(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemNewClassify2Binding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemNewClassify2Binding.bind(getItemView(parent, R.layout.item_new_classify2)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemNewClassify2Binding> holder, int position, List<Object> payloads) {
        holder.mBinding.tvName.setText(getItem(position).getTitle());
        // The drawable goes in the left slot at its intrinsic size; the zeros leave the top, right
        // and bottom slots empty.
        holder.mBinding.tvName.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getResId(), 0, 0, 0);
    }

}
