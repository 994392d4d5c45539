/*
 * Shows download records with one row per DownloadRecordDto, giving the book name and the time of
 * the download, in a single view type.
 */
package com.norralor.loulanreader.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemDownloadBinding;
import com.norralor.loulanreader.model.dto.DownloadRecordDto;
import com.norralor.loulanreader.utils.DateUtils;

import java.util.List;

public class DownloadAdapter extends SingleAdapter<DownloadRecordDto, ItemDownloadBinding> {
    public DownloadAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemDownloadBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemDownloadBinding.bind(getItemView(parent, R.layout.item_download)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemDownloadBinding> holder, int position, List<Object> payloads) {
        DownloadRecordDto data = mData.get(position);
        holder.mBinding.tvBookName.setText(data.getName());
        // The record's timestamp is formatted with the DateUtils.yyyyMMdd_HH_mm pattern constant.
        holder.mBinding.tvDate.setText(DateUtils.formatTime(DateUtils.yyyyMMdd_HH_mm, data.getTimestamp()));
    }
}
