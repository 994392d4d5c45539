/*
 * Lays out book covers side by side in a row, loading each cover from its attachment URL and
 * labelling it with the book name. Each card's width is recomputed on every bind so that all items
 * together fill the screen width.
 */
package com.norralor.loulanreader.ui.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.utils.UiUtils;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemHomeHorizontalBookBinding;
import com.norralor.loulanreader.model.dto.HomePostDto;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

/**
 * 描述：横向书籍封面列表的Adapter
 */
public class DetailHorizontalBookAdapter extends SingleAdapter<HomePostDto, ItemHomeHorizontalBookBinding> {

    public DetailHorizontalBookAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected ViewHolder<ItemHomeHorizontalBookBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemHomeHorizontalBookBinding.bind(getItemView(parent, R.layout.item_home_horizontal_book)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemHomeHorizontalBookBinding> holder, int position, List<Object> payloads) {

        ImageLoader.loadPicture(mContext, mData.get(position).getAttachurl(), holder.mBinding.ivBookCover);
        holder.mBinding.tvBookName.setText(CheckUtils.getHtmlSpan(getBookName(mData.get(position))));
        ViewGroup.LayoutParams layoutParams = holder.mBinding.cardView.getLayoutParams();
        // Splits the screen into getItemCount equal cards with a 10dp gap before, between and
        // after them. For example, with a 1080px screen, 10dp as 30px and 3 items, (1080 - 30 * 4)
        // / 3 gives 320px per card.
        layoutParams.width = (UiUtils.getScreenWidth() - UiUtils.dip2px(10.0f) * (getItemCount() + 1)) / getItemCount();
        holder.mBinding.cardView.setLayoutParams(layoutParams);
    }

    private String getBookName(HomePostDto data) {
        // Prefers the analysed subject and falls back to the post's own subject when no analysis
        // is attached.
        if (data.getAnalyse() == null) {
            return data.getSubject();
        }

        return data.getAnalyse().getSubject();
    }

}
