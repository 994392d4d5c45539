/*
 * Lists membership permission strings as rows from item_vip_permission, each row always marked
 * selected.
 */
package com.norralor.loulanreader.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemVipPermissionBinding;

import java.util.List;

/**
 * Items are plain strings held in mData.
 */
public class VipPermissionAdapter extends SingleAdapter<String, ItemVipPermissionBinding> {


    public VipPermissionAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemVipPermissionBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemVipPermissionBinding.bind(getItemView(parent, R.layout.item_vip_permission)));
    }

    /**
     * Every row is marked selected regardless of its data, so the layout's selected appearance
     * always shows; the string at the position is not read in this method.
     */
    @Override
    protected void bindSingleData(ViewHolder<ItemVipPermissionBinding> holder, int position, List<Object> payloads) {
        //设置item选中状态
        holder.itemView.setSelected(true);
    }

}
