/*
 * Fills the nested grid inside each ClassifyAdapter row, showing one child SectionDto.ForumdbBean
 * name per cell, converted by CheckUtils.getHtmlSpan. Taps reach ClassifyAdapter through the item
 * click listener it sets on this adapter's SingleAdapter base.
 */
package com.norralor.loulanreader.ui.dialog.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemSubClassifyBinding;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

public class SubClassifyAdapter extends SingleAdapter<SectionDto.ForumdbBean, ItemSubClassifyBinding> {

    public SubClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemSubClassifyBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemSubClassifyBinding
                .bind(getItemView(parent, R.layout.item_sub_classify)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSubClassifyBinding> holder, int position, List<Object> payloads) {
        // Only the name is bound here. The two-column layout and spacing are set up by
        // ClassifyAdapter on the hosting RecyclerView.
        holder.mBinding.tvContent.setText(CheckUtils.getHtmlSpan(mData.get(position).getName()));
    }
}
