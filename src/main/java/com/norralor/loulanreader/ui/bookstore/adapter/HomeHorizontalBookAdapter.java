/*
 * Shows a horizontal row of book cards, each with a cover loaded from its URL and a name, sizing
 * every card so all items share one screen width.
 */
package com.norralor.loulanreader.ui.bookstore.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.utils.UiUtils;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemHomeHorizontalBookBinding;
import com.norralor.loulanreader.model.dto.RankDto;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

public class HomeHorizontalBookAdapter extends SingleAdapter<RankDto, ItemHomeHorizontalBookBinding> {
    public HomeHorizontalBookAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemHomeHorizontalBookBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemHomeHorizontalBookBinding.bind(getItemView(parent, R.layout.item_home_horizontal_book)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemHomeHorizontalBookBinding> holder, int position, List<Object> payloads) {
        ImageLoader.loadPicture(mContext, mData.get(position).getAttachurl(), holder.mBinding.ivBookCover);
        // The name prefers the analysed subject and is turned into styled text by
        // CheckUtils.getHtmlSpan.
        holder.mBinding.tvBookName.setText(CheckUtils.getHtmlSpan(getBookName(mData.get(position))));
        ViewGroup.LayoutParams params = holder.mBinding.cardView.getLayoutParams();
        // Width is the screen minus 10dp gaps at both ends and between cards, split by the item
        // count; 4 items on a 1080px screen at 3px per dp give (1080 - 30*5) / 4 = 232px after
        // integer division.
        params.width = (UiUtils.getScreenWidth() - UiUtils.dip2px(10) * (getItemCount() + 1)) / getItemCount();
        holder.mBinding.cardView.setLayoutParams(params);
    }

    /**
     * Same fallback as the shelf row: the analysed subject when present, otherwise the raw
     * subject.
     */
    private String getBookName(RankDto rankDto) {
        if (rankDto.getAnalyse() == null) {
            return rankDto.getSubject();
        }
        return rankDto.getAnalyse().getSubject();
    }

}
