/*
 * Lists book sections as text items labelled with the section name, marking the one whose isSelect
 * flag is set through the view's selected state.
 */
package com.norralor.loulanreader.ui.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemBookSectionBinding;
import com.norralor.loulanreader.model.dto.BookSectionDto;

import java.util.List;

/**
 * <p>
 * 描述：小说分区
 */
public class BookSectionAdapter extends SingleAdapter<BookSectionDto, ItemBookSectionBinding> {

    public BookSectionAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected ViewHolder<ItemBookSectionBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemBookSectionBinding.bind(getItemView(parent, R.layout.item_book_section)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemBookSectionBinding> holder, int position, List<Object> payloads) {
        holder.mBinding.tvValue.setText(getItem(position).getName());
        // Set on every bind, true or false, so a recycled view never carries over another
        // section's highlight.
        holder.mBinding.tvValue.setSelected(getItem(position).isSelect());
    }
}
