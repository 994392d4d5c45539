/*
 * Binds SearchResultDto items from a paged adapter into search result rows. Each row shows the
 * subject rendered as an HTML span, a line joining the type name with the formatted last-post
 * time, the hit count and an optional cover image. The cover view is shown and loaded only when
 * the result carries at least one read image.
 */
package com.norralor.loulanreader.ui.bookcase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.base.adapter.ViewHolder;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemSearchResultBinding;
import com.norralor.loulanreader.model.dto.SearchResultDto;
import com.norralor.loulanreader.ui.common.adapter.SinglePageAdapter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.DateUtils;

import java.util.List;

public class SearchResultAdapter extends SinglePageAdapter<SearchResultDto, ItemSearchResultBinding> {

    private String mKeyword;

    public SearchResultAdapter(Context context, Object presenter) {
        super(context, presenter);
    }

    @Override
    protected ViewHolder createSingleViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemSearchResultBinding.bind(getItemView(parent, R.layout.item_search_result)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSearchResultBinding> holder, int position, List<Object> payloads) {
        // 绑定数据
        SearchResultDto resultDto = mData.get(position);
        // 设置标题
        holder.mBinding.tvTitle.setText(CheckUtils.getHtmlSpan(resultDto.getSubject()));
        // 设置分类和时间
        String s = "#" + resultDto.getType_name() + " " + DateUtils.formatTime(DateUtils.yyyyMMdd_HH_mm, resultDto.getLastpost(), true);
        // For a type name of, say, novel, the text is "#novel " followed by lastpost formatted
        // with the yyyyMMdd_HH_mm pattern from DateUtils.
        holder.mBinding.tvDescAndTime.setText(s);
        // 阅读量
        holder.mBinding.tvReadCount.setText("阅读量:" + resultDto.getHits());
        // Only the first read image is loaded, passing 10 as the rounding value with a center
        // crop. With no images the view is set to GONE, so the row collapses instead of keeping an
        // empty image slot.
        if (resultDto.getRead_img() != null && resultDto.getRead_img().size() > 0) {
            holder.mBinding.ivImage.setVisibility(View.VISIBLE);
            String url;
            if (resultDto.getRead_img() != null && resultDto.getRead_img().size() > 0) {
                url = resultDto.getRead_img().get(0);
            } else {
                url = "";
            }
            ImageLoader.loadRoundPicture(mContext, url, holder.mBinding.ivImage, 10, new CenterCrop());
        } else {
            holder.mBinding.ivImage.setVisibility(View.GONE);
        }
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }
}
