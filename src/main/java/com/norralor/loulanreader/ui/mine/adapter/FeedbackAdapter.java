/*
 * Shows the user's past feedback submissions, one row per FeedbackRecordDto, each with its subject
 * and the time it was posted.
 */
package com.norralor.loulanreader.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemFeedbackBinding;
import com.norralor.loulanreader.model.dto.FeedbackRecordDto;
import com.norralor.loulanreader.utils.DateUtils;

import java.util.List;

public class FeedbackAdapter extends SingleAdapter<FeedbackRecordDto, ItemFeedbackBinding> {
    public FeedbackAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemFeedbackBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemFeedbackBinding.bind(getItemView(parent, R.layout.item_feedback)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemFeedbackBinding> holder, int position, List<Object> payloads) {
        holder.mBinding.tvDesc.setText(mData.get(position).getSubject());
        // Uses the same pattern as DownloadAdapter but passes true as a third argument to
        // formatTime, as BookListDetailAdapter does for its date.
        holder.mBinding.tvDate.setText(DateUtils.formatTime(DateUtils.yyyyMMdd_HH_mm, mData.get(position).getPostdate(), true));
    }
}
