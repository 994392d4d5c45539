/*
 * Shows each category type of a book section as a text item. The label is the type name, and the
 * view's selected state follows the item's isSelect flag, so state-list styling marks the chosen
 * category.
 */
package com.norralor.loulanreader.ui.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemBookClassifyBinding;
import com.norralor.loulanreader.model.dto.BookSectionDto;

import java.util.List;

/**
 * 描述：大全分类的适配器
 */
public class BookClassifyAdapter extends SingleAdapter<BookSectionDto.TypeBean, ItemBookClassifyBinding> {

    public BookClassifyAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected ViewHolder<ItemBookClassifyBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemBookClassifyBinding.bind(getItemView(parent, R.layout.item_book_classify)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemBookClassifyBinding> holder, int position, List<Object> payloads) {
        holder.mBinding.tvValue.setText(getItem(position).getTypename());
        // Re-applied on every bind, true or false, because a recycled view would otherwise keep
        // the previous item's selected state.
        holder.mBinding.tvValue.setSelected(getItem(position).isSelect());
    }
}
