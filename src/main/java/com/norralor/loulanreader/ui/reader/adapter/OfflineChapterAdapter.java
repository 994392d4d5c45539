/*
 * Binds offline chapters to rows of the shared chapter layout. Each row shows the chapter name,
 * the chosen chapter is drawn bold, and the price view is always hidden.
 */
package com.norralor.loulanreader.ui.reader.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemChapterBinding;
import com.norralor.loulanreader.model.db.entity.OfflineChapter;

import java.util.List;

public class OfflineChapterAdapter extends SingleAdapter<OfflineChapter, ItemChapterBinding> {

    /**
     * The chapter number drawn in bold. It is 0 until setSelectChapter is called.
     */
    private int mSelectChapterNo;

    public OfflineChapterAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemChapterBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemChapterBinding.bind(getItemView(parent, R.layout.item_chapter)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemChapterBinding> holder, int position, List<Object> payloads) {
        // An entry without a text chapter gets an empty name and is never bold, so getChapterName
        // and getChapterNo are only called on a non-null chapter.
        boolean enable = mData.get(position).getMTxtChapter() != null;
        holder.mBinding.tvChapter.setText(enable ? mData.get(position).getMTxtChapter().getChapterName() : "");
        holder.mBinding.tvPrice.setVisibility(View.GONE);
        if (enable && mData.get(position).getMTxtChapter().getChapterNo() == mSelectChapterNo) {
            holder.mBinding.tvChapter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.mBinding.tvChapter.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Rebinds the whole list, because both the old and the new selected rows need their typeface
     * changed.
     */
    public void setSelectChapter(int chapterNo) {
        mSelectChapterNo = chapterNo;
        notifyDataSetChanged();
    }
}
