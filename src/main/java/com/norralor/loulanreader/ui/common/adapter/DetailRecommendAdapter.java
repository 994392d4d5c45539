/*
 * Shows the posts recommended on a detail page, one row per BookPostDto, with the title, a "#type
 * time" line, the read count and an optional thumbnail.
 */
package com.norralor.loulanreader.ui.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemDetailRecomendBinding;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.utils.DateUtils;

import java.util.List;

/**
 * 描述：详情页中推荐帖子的列表
 */
public class DetailRecommendAdapter extends SingleAdapter<BookPostDto, ItemDetailRecomendBinding> {

    public DetailRecommendAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected ViewHolder<ItemDetailRecomendBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemDetailRecomendBinding.bind(getItemView(parent, R.layout.item_detail_recomend)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemDetailRecomendBinding> holder, int position, List<Object> payloads) {
        BookPostDto dto = mData.get(position);

        holder.mBinding.tvTitle.setText(dto.getSubject());
        // Joins the type name after a "#" with the last post time, formatted by the yyyyMMdd_HH_mm
        // pattern, separated by one space.
        String descAndTime = "#" + dto.getType_name() + " " + DateUtils.formatTime(DateUtils.yyyyMMdd_HH_mm, dto.getLastpost(), true);
        holder.mBinding.tvDescAndTime.setText(descAndTime);
        holder.mBinding.tvReadCount.setText("阅读量:" + dto.getHits());
        // The thumbnail is the first reading image, rounded with radius argument 10 and
        // center-cropped. With no images the view is set GONE, which a recycled row needs so it
        // drops the previous post's picture and its space.
        if (dto.getRead_img() != null && dto.getRead_img().size() > 0) {
            holder.mBinding.ivImage.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundPicture(mContext,
                    dto.getRead_img() != null && dto.getRead_img().size() > 0 ? dto.getRead_img().get(0) : "",
                    holder.mBinding.ivImage, 10, new CenterCrop());
        } else {
            holder.mBinding.ivImage.setVisibility(View.GONE);
        }
    }
}
