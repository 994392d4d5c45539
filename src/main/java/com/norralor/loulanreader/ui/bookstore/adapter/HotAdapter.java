/*
 * Shows a list of ranked posts, one item_hot row per RankDto. SingleAdapter calls
 * createDataViewHolder to inflate the row, then bindSingleData to fill in the subject as an HTML
 * span and the post date formatted with a fixed pattern.
 */
package com.norralor.loulanreader.ui.bookstore.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemHotBinding;
import com.norralor.loulanreader.model.dto.RankDto;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.DateUtils;

import java.util.List;

public class HotAdapter extends SingleAdapter<RankDto, ItemHotBinding> {

    public HotAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemHotBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemHotBinding.bind(getItemView(parent, R.layout.item_hot)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemHotBinding> viewHolder, int position, List<Object> payloads) {
        viewHolder.mBinding.tvBookName.setText(CheckUtils.getHtmlSpan(mData.get(position).getSubject()));
        // getPostdate is passed straight to DateUtils.formatTime with the yyyyMMdd_HH_mm pattern,
        // so the format lives in DateUtils.
        viewHolder.mBinding.tvDate.setText(DateUtils.formatTime(DateUtils.yyyyMMdd_HH_mm, mData.get(position).getPostdate()));
    }

}
