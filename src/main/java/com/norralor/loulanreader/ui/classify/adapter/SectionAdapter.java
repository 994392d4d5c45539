/*
 * Binds forum posts into a paged list row that shows an optional cover, the subject, a line
 * combining the type name and the last-post time, and the hit count. Loading and paging come from
 * SinglePageAdapter, with requestParams passed straight through to it.
 */
package com.norralor.loulanreader.ui.classify.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.base.adapter.ViewHolder;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemSectionPostBinding;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.ui.common.adapter.SinglePageAdapter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.DateUtils;

import java.util.List;

public class SectionAdapter extends SinglePageAdapter<BookPostDto, ItemSectionPostBinding> {
    public SectionAdapter(Context context, Object requestParams) {
        super(context, requestParams);
    }

    @Override
    protected ViewHolder<ItemSectionPostBinding> createSingleViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemSectionPostBinding.bind(getItemView(parent,R.layout.item_section_post)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSectionPostBinding> holder, int position, List<Object> payloads) {
        BookPostDto mBean = mData.get(position);
        // Only the first image is used as the cover. Both branches set visibility because recycled
        // holders keep the state of their previous row.
        if (mBean.getRead_img() != null && mBean.getRead_img().size() > 0) {
            holder.mBinding.ivBookCover.setVisibility(View.VISIBLE);
            // The cover is center-cropped with a corner radius argument of 1.
            ImageLoader.loadRoundPicture(mContext, mBean.getRead_img().get(0), holder.mBinding.ivBookCover, 1, new CenterCrop());
        } else {
            holder.mBinding.ivBookCover.setVisibility(View.GONE);
        }
        holder.mBinding.tvTitle.setText(CheckUtils.getHtmlSpan(mBean.getSubject()));
        // The line reads "#", then the type name, a space and the last-post time formatted with
        // the yyyyMMdd_HH_mm pattern. String concatenation turns the HTML span into plain text.
        String timeStr = "#" + CheckUtils.getHtmlSpan(mBean.getType_name()) + " " + DateUtils.formatTime(DateUtils.yyyyMMdd_HH_mm, mBean.getLastpost(), true);
        holder.mBinding.tvDesc.setText(timeStr);
        // The fixed label prefix is followed by the raw hit value.
        holder.mBinding.tvReadCount.setText("阅读量:" + mBean.getHits());


    }
}
