/*
 * Lists reading-history entries, each row showing the entry name and an in-bookcase marker, and
 * reports taps on a row's delete icon to an outside listener together with that row's entry.
 */
package com.norralor.loulanreader.ui.bookstore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.listener.SingleListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemHistoryBinding;
import com.norralor.loulanreader.model.db.entity.PostHistoryEntity;

import java.util.List;

public class HistoryAdapter extends SingleAdapter<PostHistoryEntity, ItemHistoryBinding> {



    private OnHistoryListener mOnHistoryListener;

    public HistoryAdapter(Context context) {
        super(context);
    }


    @Override
    protected ViewHolder<ItemHistoryBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemHistoryBinding.bind(getItemView(parent, R.layout.item_history)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemHistoryBinding> holder, final int position, List<Object> payloads) {
        holder.mBinding.tvTitle.setText(mData.get(position).getName());
        // Visibility is set both ways so a recycled row does not keep a marker from its previous
        // entry.
        holder.mBinding.tvInBookcase.setVisibility(mData.get(position).getIsInBookcase() ? View.VISIBLE : View.GONE);
        // The click looks up mData using the position captured when the row was bound, and does
        // nothing while no OnHistoryListener is set.
        holder.mBinding.ivDelete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnHistoryListener != null) {
                    mOnHistoryListener.onHistory(mData.get(position));
                }
            }
        });
    }


    public OnHistoryListener getOnHistoryListener() {
        return mOnHistoryListener;
    }

    public void setOnHistoryListener(OnHistoryListener onHistoryListener) {
        mOnHistoryListener = onHistoryListener;
    }

    /**
     * Callback receiving the history entry whose delete icon was tapped.
     */
    public interface OnHistoryListener{
        void onHistory(PostHistoryEntity entity);
    }

}
