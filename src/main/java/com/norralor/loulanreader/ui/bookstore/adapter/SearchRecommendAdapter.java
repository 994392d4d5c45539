/*
 * Shows image-and-title cards from a list of ShowImageDto. SingleAdapter inflates
 * item_search_recommend per row and bindSingleData loads the item's image into ivImage and sets
 * its name as the title.
 */
package com.norralor.loulanreader.ui.bookstore.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemSearchRecommendBinding;
import com.norralor.loulanreader.model.dto.ShowImageDto;

import java.util.List;

public class SearchRecommendAdapter extends SingleAdapter<ShowImageDto, ItemSearchRecommendBinding> {

    public SearchRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemSearchRecommendBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemSearchRecommendBinding.bind(getItemView(parent, R.layout.item_search_recommend)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSearchRecommendBinding> viewHolder, int position, List<Object> payloads) {
        // Loading goes through the project's ImageLoader wrapper around Glide, using the adapter's
        // context.
        ImageLoader.loadPicture(mContext, mData.get(position).getImage(), viewHolder.mBinding.ivImage);
        viewHolder.mBinding.tvTitle.setText(mData.get(position).getName());
    }

}
