/*
 * A single-method callback, so a lambda fits; data.get(position) is the clicked item.
 */
package com.common.listener;

import java.util.List;

/**
 * Item click callback of the list adapters: the adapter's whole data list and the clicked position.
 */
public interface OnItemClickListener<T> {
    void onItemClicked(List<T> data, int position);
}
