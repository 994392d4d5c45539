/*
 * Lists the books being gathered into a new book list, each with a remove button, a cover badge
 * and an editable reason. Typing writes straight into the bound BookListBookDto through a
 * TextWatcher, so mData holds the edited reasons when the list is read back. Tapping remove
 * deletes the row from mData at its current adapter position.
 */
package com.norralor.loulanreader.ui.mine.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.listener.SingleListener;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemBookListBookBinding;
import com.norralor.loulanreader.model.dto.BookListBookDto;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

public class CreateBookListAdapter extends SingleAdapter<BookListBookDto, ItemBookListBookBinding> {
    private boolean mSelect = true;

    public CreateBookListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<ItemBookListBookBinding>(ItemBookListBookBinding.bind(getItemView(parent, R.layout.item_book_list_book)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemBookListBookBinding> holder, int position, List<Object> payloads) {
        BookListBookDto data = mData.get(position);
        ImageLoader.loadRoundPicture(mContext, data.getAttachurl(), holder.mBinding.ivBookCover, 10, new CenterCrop());
        // The remove icon is shown on every row.
        holder.mBinding.ivUnSelected.setVisibility(View.VISIBLE);
        // Only books flagged isCover show the cover badge; the view is hidden on the others so
        // recycled rows do not keep it.
        if (data.isCover()) {
            holder.mBinding.ivCover.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.ivCover.setVisibility(View.GONE);
        }
        holder.mBinding.tvBookName.setText(CheckUtils.getHtmlSpan(data.getName()));
        if (data.getAnalyse() != null) {
            holder.mBinding.tvAuthor.setText("作者：" + data.getAnalyse().getAuthor());
        } else {
            holder.mBinding.tvAuthor.setText("");
        }
        holder.mBinding.tvDesc.setText(CheckUtils.getHtmlSpan(data.getContent()));
        holder.mBinding.ivUnSelected.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The bound position goes stale after earlier removals; use the current one
                int current = holder.getAdapterPosition();
                // getAdapterPosition returns -1 while the row is being removed or is not yet laid
                // out, for example on a second tap during the removal animation; such taps are
                // ignored.
                if (current < 0 || current >= mData.size()) {
                    return;
                }
                mData.remove(current);
                notifyItemRemoved(current);
            }
        });
        // Drop the watcher left from the previous binding of this recycled view
        Object object = holder.mBinding.etReason.getTag();
        if (object instanceof TextWatcher) {
            holder.mBinding.etReason.removeTextChangedListener((TextWatcher) object);
        }
        // The old watcher is detached before setText; otherwise setting this book's reason would
        // copy it into the DTO of the book bound to this view before.
        holder.mBinding.etReason.setText(data.getReason());
        holder.mBinding.etReason.setVisibility(View.VISIBLE);
        // Captures this bind's data, so each keystroke updates the book currently shown in this
        // row. The watcher is stored in the view tag so the next bind can detach it.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                data.setReason(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        holder.mBinding.etReason.addTextChangedListener(textWatcher);
        holder.mBinding.etReason.setTag(textWatcher);
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }

    /**
     * Flips mSelect; turning it off clears the select flag on every book, then all rows redraw.
     */
    public void setSelect() {
        mSelect = !mSelect;
        if (!mSelect) {
            for (BookListBookDto dto : mData) {
                dto.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
