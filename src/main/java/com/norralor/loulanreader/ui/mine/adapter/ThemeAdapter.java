/*
 * Lists themes as plain text rows built from item_theme, each showing the subject of the item at
 * its position.
 */
package com.norralor.loulanreader.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemThemeBinding;
import com.norralor.loulanreader.model.dto.ThemeDto;

import java.util.List;

/**
 * 主题适配器
 */
public class ThemeAdapter extends SingleAdapter<ThemeDto, ItemThemeBinding> {


    public ThemeAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemThemeBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemThemeBinding.bind(getItemView(parent, R.layout.item_theme)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemThemeBinding> holder, int position, List<Object> payloads) {
        // Reads the item through getItem rather than mData; only the subject is bound, so this
        // method sets no selected state or click handling.
        holder.mBinding.tvContent.setText(getItem(position).getSubject());
    }

}
