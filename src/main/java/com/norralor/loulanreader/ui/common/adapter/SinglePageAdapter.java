/*
 * Narrows the paged adapter to one data view type. Every non-pager row reports TYPE_DATA and is
 * created and bound through two simpler hooks, createSingleViewHolder and bindSingleData, with the
 * binding typed as VB. Pager row creation, counting and binding stay in MultiplePageAdapter, so
 * subclasses only describe the data row.
 */
package com.norralor.loulanreader.ui.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.common.base.adapter.ViewHolder;
import com.common.base.adapter.base.MultipleDto;

import java.util.List;

/**
 * Name : SinglePageAdapter
 * Description : 单类型带分页的适配器
 */
public abstract class SinglePageAdapter<T extends MultipleDto, VB extends ViewBinding> extends MultiplePageAdapter<T> {
    /**
     * Any value other than Integer.MAX_VALUE works here, since the parent routes only TYPE_PAGE to
     * the pager row.
     */
    public static final int TYPE_DATA = 1;
    private boolean mInnerCheck = true;
    private MultiplePageAdapter.IPage mPage;

    public SinglePageAdapter(Context context, Object key) {
        super(context, key);
    }

    @Override
    protected ViewHolder createMultipleViewHolder(ViewGroup parent, int viewType) {
        return createSingleViewHolder(parent, viewType);
    }

    protected abstract ViewHolder createSingleViewHolder(ViewGroup parent, int viewType);

    @Override
    protected int getMultipleItemViewType(int position) {
        return TYPE_DATA;
    }

    @Override
    protected void bindMultipleData(ViewHolder holder, int position, List<Object> payloads) {
        // The raw holder is passed on as ViewHolder<VB> without a check, so createSingleViewHolder
        // must build holders whose binding is of type VB.
        bindSingleData(holder, position, payloads);
    }

    protected abstract void bindSingleData(ViewHolder<VB> holder, int position, List<Object> payloads);

    @Override
    public void setDataSync(List<T> data, boolean isRefresh) {
        super.setDataSync(data, isRefresh);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
