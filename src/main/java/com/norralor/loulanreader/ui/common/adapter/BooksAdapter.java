/*
 * Shows locally cached books, one row per CacheBookEntity, with the book name and a summary line
 * built from the file size and the date the entry was created.
 */
package com.norralor.loulanreader.ui.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemBooksBinding;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.utils.DateUtils;
import com.norralor.loulanreader.utils.FileUtils;

import java.util.List;

/**
 * 描述：藏书的适配器
 */
public class BooksAdapter extends SingleAdapter<CacheBookEntity, ItemBooksBinding> {

    public BooksAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected ViewHolder<ItemBooksBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemBooksBinding.bind(getItemView(parent, R.layout.item_books)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemBooksBinding> holder, int position, List<Object> payloads) {
        holder.mBinding.tvBookName.setText(mData.get(position).getBookName());
        // The summary joins the size formatted by FileUtils.getFormatSize and the creation time
        // formatted as yyyy-MM-dd, separated by two spaces, e.g. "<size>  <date>".
        holder.mBinding.tvDesc.setText(FileUtils.getFormatSize(mData.get(position).getFileSize()) + "  " + DateUtils.formatDate("yyyy-MM-dd", mData.get(position).getCreateTime()));
    }
}
