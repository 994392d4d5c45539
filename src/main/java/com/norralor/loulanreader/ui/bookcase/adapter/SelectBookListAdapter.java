/*
 * Binds BookListBookDto items into book rows showing the cover, name, author and HTML description,
 * plus a selection marker. One adapter-wide flag, mSelect, decides whether the marker is shown.
 * Each item's own select flag decides whether its marker appears checked.
 */
package com.norralor.loulanreader.ui.bookcase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemBookListBookBinding;
import com.norralor.loulanreader.model.dto.BookListBookDto;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

/**
 * 列表书籍适配器
 */
public class SelectBookListAdapter extends SingleAdapter<BookListBookDto, ItemBookListBookBinding> {

    /**
     * Starts true, so rows show the selection marker until setSelect changes it.
     */
    private boolean mSelect = true;

    public SelectBookListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemBookListBookBinding.bind(getItemView(parent, R.layout.item_book_list_book)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemBookListBookBinding> holder, int position, List<Object> payloads) {
        // 绑定数据
        BookListBookDto bookListBookDto = mData.get(position);
        ImageLoader.loadRoundPicture(mContext, bookListBookDto.getAttachurl(), holder.mBinding.ivBookCover,
                10, new CenterCrop());
        holder.mBinding.tvBookName.setText(bookListBookDto.getName());
        // When analyse is null the author text is cleared explicitly; otherwise a recycled row
        // would keep the previous book's author.
        if (bookListBookDto.getAnalyse() != null)
            holder.mBinding.tvAuthor.setText("作者：" + bookListBookDto.getAnalyse().getAuthor());
        else
            holder.mBinding.tvAuthor.setText("");
        holder.mBinding.tvDesc.setText(CheckUtils.getHtmlSpan(bookListBookDto.getContent()));
        holder.mBinding.ivSelect.setVisibility(mSelect ? View.VISIBLE : View.GONE);
        holder.mBinding.ivSelect.setSelected(bookListBookDto.isSelect());
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        this.mSelect = select;
    }

    /**
     * Flips the mode. Turning it off also clears every item's select flag, so re-entering the mode
     * starts with nothing checked. The full redraw applies both the marker visibility and the
     * cleared flags.
     */
    public void setSelect() {
        mSelect = !mSelect;
        if (!mSelect) {
            for (BookListBookDto bookListBookDto : mData) {
                bookListBookDto.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
