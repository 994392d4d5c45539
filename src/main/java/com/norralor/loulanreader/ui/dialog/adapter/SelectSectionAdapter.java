/*
 * Shows a flat list of SectionDto.ForumdbBean entries, one name per row, converted by
 * CheckUtils.getHtmlSpan. It shares the item_single layout with SelectClassifyAdapter and adds no
 * selection or click logic of its own.
 */
package com.norralor.loulanreader.ui.dialog.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemSingleBinding;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

public class SelectSectionAdapter extends SingleAdapter<SectionDto.ForumdbBean, ItemSingleBinding> {

    public SelectSectionAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemSingleBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemSingleBinding
                .bind(getItemView(parent, R.layout.item_single)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSingleBinding> holder, int position, List<Object> payloads) {
        // mData is indexed directly, so position must fall within the list the base adapter
        // currently holds.
        holder.mBinding.tvContent.setText(CheckUtils.getHtmlSpan(mData.get(position).getName()));
    }
}
