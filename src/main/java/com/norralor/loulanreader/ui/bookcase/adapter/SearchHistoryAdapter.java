/*
 * Shows saved search keywords in a single-layout list, one row per SearchHistoryEntity;
 * createDataViewHolder inflates the history row binding and bindSingleData fills it.
 */
package com.norralor.loulanreader.ui.bookcase.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemSearchHitosryBinding;
import com.norralor.loulanreader.model.db.entity.SearchHistoryEntity;

import java.util.List;

public class SearchHistoryAdapter extends SingleAdapter<SearchHistoryEntity, ItemSearchHitosryBinding> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemSearchHitosryBinding> createDataViewHolder(ViewGroup viewGroup, int type) {
        return new ViewHolder<>(ItemSearchHitosryBinding.bind(getItemView(viewGroup, R.layout.item_search_hitosry)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSearchHitosryBinding> holder, int position, List<Object> points) {
        // Only the stored keyword is shown, and no click handling is set on the row here.
        holder.mBinding.tvTitle.setText(mData.get(position).getKeyword());
    }
}
