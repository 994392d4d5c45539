/*
 * Renders a list of MultipleType<String> items in two layouts, picking item_commend_empty or
 * item_commend from each item's getType value. The type flows from getItemViewType into
 * createDataViewHolder, then comes back through holder.getItemViewType in bindData, which routes
 * the holder to the matching bind method.
 */
package com.norralor.loulanreader.ui.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.BaseAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.base.adapter.base.MultipleType;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemCommendBinding;
import com.norralor.loulanreader.databinding.ItemCommendEmptyBinding;

import java.util.List;

/**
 * <p>
 * 描述：Commend主页面的适配器
 */
public class CommendAdapter extends BaseAdapter<MultipleType<String>> {

    /**
     * Values expected from each item's getType; any value other than TYPE_EMPTY is treated as
     * data.
     */
    public final static int TYPE_EMPTY = 1;
    public final static int TYPE_DATA = 2;

    public CommendAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_EMPTY gets the empty layout; every other view type, including unexpected ones,
        // falls through to the data layout.
        if (viewType == TYPE_EMPTY) {
            return new ViewHolder<>(ItemCommendEmptyBinding.bind(getItemView(parent, R.layout.item_commend_empty)));
        } else {
            return new ViewHolder<>(ItemCommendBinding.bind(getItemView(parent, R.layout.item_commend)));
        }
    }

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> payloads) {
        if (holder.getItemViewType() == TYPE_EMPTY) {
            bindEmpty(holder, position, payloads);
        } else {
            bindCommendData(holder, position, payloads);
        }
    }

    private void bindEmpty(ViewHolder<ItemCommendEmptyBinding> holder, int position, List<Object> payloads) {

    }

    protected void bindCommendData(ViewHolder<ItemCommendBinding> holder, int position, List<Object> payloads) {

    }

}
