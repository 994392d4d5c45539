/*
 * Renders one book list's detail page as a mixed list: an info header for the list itself and one
 * row per book. Each MultiTypeDto's type picks both the layout and the binder, and its payload is
 * cast to the matching DTO. Callers must therefore pair TYPE_BOOK with a BookListBookDto and any
 * other type with a BookListDetailDto.ShudanBean.
 */
package com.norralor.loulanreader.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.base.adapter.BaseAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemBookListBookBinding;
import com.norralor.loulanreader.databinding.ItemBookListDetailBinding;
import com.norralor.loulanreader.model.dto.BookListBookDto;
import com.norralor.loulanreader.model.dto.BookListDetailDto;
import com.norralor.loulanreader.model.dto.MultiTypeDto;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.DateUtils;

import java.util.List;

public class BookListDetailAdapter extends BaseAdapter<MultiTypeDto> {
    public static final int TYPE_INFO = 1;
    public static final int TYPE_BOOK = 2;

    public BookListDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is whatever the item declares; any value other than TYPE_BOOK falls to the
        // info branches below.
        return mData.get(position).getType();
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_BOOK:
                return new ViewHolder<ItemBookListBookBinding>(ItemBookListBookBinding.bind(getItemView(parent, R.layout.item_book_list_book)));
            // Every type other than TYPE_BOOK, including TYPE_INFO, gets the info layout.
            default:
                return new ViewHolder<ItemBookListDetailBinding>(ItemBookListDetailBinding.bind(getItemView(parent, R.layout.item_book_list_detail)));
        }
    }

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> payloads) {
        // Branches on the holder's own view type, which RecyclerView set from getItemViewType, so
        // each cast matches the layout inflated in createDataViewHolder.
        switch (holder.getItemViewType()) {
            case TYPE_BOOK:
                bindBookData((ViewHolder<ItemBookListBookBinding>) holder, position, payloads);
                break;
            default:
                bindInfoData((ViewHolder<ItemBookListDetailBinding>) holder, position, payloads);
                break;
        }
    }

    private void bindBookData(ViewHolder<ItemBookListBookBinding> holder, int position, List<Object> payloads) {
        BookListBookDto data = (BookListBookDto) mData.get(position).getData();
        ImageLoader.loadRoundPicture(mContext, data.getAttachurl(), holder.mBinding.ivBookCover, 1, new CenterCrop(), R.drawable.test);
        // Prefers the analyse block for the title and author. Without it the author is cleared
        // explicitly, because a recycled holder would otherwise keep the previous book's author.
        if (data.getAnalyse() != null) {
            holder.mBinding.tvBookName.setText(CheckUtils.getHtmlSpan(data.getAnalyse().getSubject()));
            holder.mBinding.tvAuthor.setText(data.getAnalyse().getAuthor());
        } else {
            holder.mBinding.tvAuthor.setText("");
            holder.mBinding.tvBookName.setText(CheckUtils.getHtmlSpan(data.getSubject()));
        }
        holder.mBinding.tvDesc.setText(CheckUtils.getHtmlSpan(data.getContents()));
        // Only the row flagged first shows the section title, so that heading appears once, above
        // the first book.
        holder.mBinding.tvTitle.setVisibility(data.isFirst() ? View.VISIBLE : View.GONE);
    }

    private void bindInfoData(ViewHolder<ItemBookListDetailBinding> holder, int position, List<Object> payloads) {
        BookListDetailDto.ShudanBean data = (BookListDetailDto.ShudanBean) mData.get(position).getData();
        holder.mBinding.tvName.setText(data.getCname());
        holder.mBinding.tvDesc.setText(data.getDescx());
        holder.mBinding.tvBookCount.setText("共" + data.getNums() + "本书");
        ImageLoader.loadRoundPicture(mContext, data.getAttachimg(), holder.mBinding.ivBookCover, 1, new CenterCrop(), R.drawable.test);
        // The list's postdate is shown in the full date-and-time pattern.
        holder.mBinding.tvDate.setText(DateUtils.formatTime("yyyy-MM-dd HH:mm:ss", data.getPostdate(), true));
    }
}
