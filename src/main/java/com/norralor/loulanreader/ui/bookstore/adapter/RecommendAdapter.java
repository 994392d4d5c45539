/*
 * Renders a ranked list of book posts, one item_recommend row per BookPostDto. bindSingleData
 * numbers each row from its adapter position and colours the rank badge. The first three ranks
 * each get their own colour and the rest share a neutral one, then the subject is set as an HTML
 * span.
 */
package com.norralor.loulanreader.ui.bookstore.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemRecommendBinding;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

public class RecommendAdapter extends SingleAdapter<BookPostDto, ItemRecommendBinding> {

    public RecommendAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemRecommendBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemRecommendBinding.bind(getItemView(parent, R.layout.item_recommend)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemRecommendBinding> viewHolder, int position, List<Object> payloads) {
        // The badge text is always position + 1, so position 0 shows "1" and position 7 shows "8".
        // Only the background colour depends on the branch, and every position from 3 upward takes
        // the last branch.
        if (position == 0) {
            viewHolder.mBinding.tvRank.setBackgroundColor(AppUtils.getColor(R.color.colorFD454A));
            viewHolder.mBinding.tvRank.setText(String.valueOf(position + 1));
        } else if (position == 1) {
            viewHolder.mBinding.tvRank.setBackgroundColor(AppUtils.getColor(R.color.colorFFAA00));
            viewHolder.mBinding.tvRank.setText(String.valueOf(position + 1));
        } else if (position == 2) {
            viewHolder.mBinding.tvRank.setBackgroundColor(AppUtils.getColor(R.color.colorFFDC6C));
            viewHolder.mBinding.tvRank.setText(String.valueOf(position + 1));
        } else {
            viewHolder.mBinding.tvRank.setBackgroundColor(AppUtils.getColor(R.color.colorF2F2F2));
            viewHolder.mBinding.tvRank.setText(String.valueOf(position + 1));
        }
        viewHolder.mBinding.tvTitle.setText(CheckUtils.getHtmlSpan(mData.get(position).getSubject()));
    }

}
