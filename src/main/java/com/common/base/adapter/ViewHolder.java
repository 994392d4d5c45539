/*
 * Wraps a ViewBinding as a RecyclerView row holder, using the binding's root as the item view and
 * keeping the binding for adapters.
 */
package com.common.base.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 基础ViewHolder
 *
 * @param <VB> 布局模型
 */

public class ViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    public VB mBinding;

    public ViewHolder(VB binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

}
