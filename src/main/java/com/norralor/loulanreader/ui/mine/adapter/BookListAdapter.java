/*
 * Binds book-list rows (cover, name, book count and description) into a paged single-type list and
 * adds a multi-select mode. mSelect says whether the mode is on and shows or hides each row's
 * select icon, while each BookListDto's own flag says whether that icon is checked. setSelect()
 * flips the mode and clears the flag on every row when the mode is turned off.
 */
package com.norralor.loulanreader.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.base.adapter.ViewHolder;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemBookListBinding;
import com.norralor.loulanreader.model.dto.BookListDto;
import com.norralor.loulanreader.ui.common.adapter.SinglePageAdapter;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

public class BookListAdapter extends SinglePageAdapter<BookListDto, ItemBookListBinding> {
    private boolean mSelect = false;

    public BookListAdapter(Context context, Object viewRoot) {
        super(context, viewRoot);
    }

    @Override
    protected ViewHolder createSingleViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<ItemBookListBinding>(ItemBookListBinding.bind(getItemView(parent, R.layout.item_book_list)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemBookListBinding> holder, int position, List<Object> payloads) {
        BookListDto data = mData.get(position);
        // Names and descriptions go through getHtmlSpan, so any HTML markup in them is rendered
        // rather than shown raw.
        ImageLoader.loadRoundPicture(mContext, data.getAttachimg(), holder.mBinding.ivBookCover, 1, new CenterCrop(), R.drawable.test);
        holder.mBinding.tvName.setText(CheckUtils.getHtmlSpan(data.getCname()));
        holder.mBinding.tvBookCount.setText("共" + data.getNums() + "本书");
        holder.mBinding.tvDesc.setText(CheckUtils.getHtmlSpan(data.getDescx()));
        holder.mBinding.ivSelect.setSelected(data.isSelect());
        holder.mBinding.ivSelect.setVisibility(mSelect ? View.VISIBLE : View.GONE);
    }

    public boolean isSelect() {
        return mSelect;
    }

    /**
     * Sets the mode without touching the row flags or refreshing; the caller must notify the
     * adapter for the icons to change.
     */
    public void setSelect(boolean select) {
        mSelect = select;
    }

    /**
     * Leaving the mode unchecks every row, so the next time the mode is entered nothing is
     * selected, and the full refresh updates the visibility of every icon.
     */
    public void setSelect() {
        mSelect = !mSelect;
        if (!mSelect) {
            for (BookListDto dto : mData) {
                dto.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
