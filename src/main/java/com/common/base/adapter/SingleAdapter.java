/*
 * Narrows the base adapter to holders typed by a ViewBinding: subclasses create ViewHolder<VB>
 * rows, and bindData passes each bind and its payloads unchanged to bindSingleData.
 */
package com.common.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * 单独的recycleview使用的适配器
 */
public abstract class SingleAdapter<T, VB extends ViewBinding> extends BaseAdapter<T> {

    public SingleAdapter(Context context) {
        super(context);
    }

    @Override
    protected abstract ViewHolder<VB> createDataViewHolder(ViewGroup parent, int viewType);

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> payloads) {
        bindSingleData(holder, position, payloads);
    }

    protected abstract void bindSingleData(ViewHolder<VB> holder, int position, List<Object> payloads);
}
