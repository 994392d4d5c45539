/*
 * Binds each feedback category to a list row, setting the category name as the row text and the
 * category's select flag as the row's selected state, so the highlight follows the data rather
 * than the view. Rows are inflated from item_feedback_classify through the inherited getItemView.
 */
package com.norralor.loulanreader.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemFeedbackClassifyBinding;
import com.norralor.loulanreader.model.dto.FeedbackClassifyDto;

import java.util.List;

/**
 * 提交反馈分类
 */
public class FeedbackClassifyAdapter extends SingleAdapter<FeedbackClassifyDto, ItemFeedbackClassifyBinding> {


    public FeedbackClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemFeedbackClassifyBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemFeedbackClassifyBinding.bind(getItemView(parent, R.layout.item_feedback_classify)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemFeedbackClassifyBinding> holder, int position, List<Object> payloads) {

        // Leading and trailing whitespace in the name is trimmed before it is shown.
        holder.mBinding.tvContent.setText(mData.get(position).getName().trim());
        //刷新item选中状态
        holder.itemView.setSelected(mData.get(position).isSelect());

    }

}
