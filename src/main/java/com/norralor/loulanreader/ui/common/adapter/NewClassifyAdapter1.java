/*
 * Shows each NewClassifyDto as an icon and a name in the item_new_classify1 layout, with one view
 * type and no click handling.
 */
package com.norralor.loulanreader.ui.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemNewClassify1Binding;
import com.norralor.loulanreader.model.dto.NewClassifyDto;

import java.util.List;

/**
 * Name : NewClassifyAdapter1
 * Description : 首页item-1
 */
public class NewClassifyAdapter1 extends SingleAdapter<NewClassifyDto, ItemNewClassify1Binding> {
    public NewClassifyAdapter1(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemNewClassify1Binding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemNewClassify1Binding.bind(getItemView(parent, R.layout.item_new_classify1)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemNewClassify1Binding> holder, int position, List<Object> payloads) {
        // getResId is used as a drawable resource id and set directly on the image view, not
        // loaded asynchronously.
        holder.mBinding.ivImage.setImageResource(getItem(position).getResId());
        holder.mBinding.tvName.setText(getItem(position).getName());
    }

}
