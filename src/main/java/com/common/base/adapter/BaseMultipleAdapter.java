/*
 * Adds view types to the diff adapter: each item's getMultipleType becomes its row's view type,
 * and the refresh methods replace rows by type before diffing.
 */
package com.common.base.adapter;

import android.content.Context;

import com.common.base.adapter.base.MultipleDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 多type类型的适配器
 */
public abstract class BaseMultipleAdapter<T extends MultipleDto> extends BaseDiffAdapter<T> {

    public BaseMultipleAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getMultipleType();
    }

    // 刷新对应的mType的内容
    public void refresh(List<T> data, int mType) {
        // Drops every row of type mType and appends data at the end, e.g. [A1,B1,A2] with [A3]
        // gives [B1,A3].
        List<T> newData = new ArrayList<>();
        List<T> old = new ArrayList<>(mData);
        for (T t : mData) {
            if (t.getMultipleType() != mType) {
                newData.add(t);
            }
        }
        newData.addAll(data);

        setDataSync(newData, old);
    }

    // 如果型号一样直接刷新显示
    public void refresh(T data) {
        // Every row of the same type is overwritten with data, otherwise data is appended: [A1,B1]
        // with A9 gives [A9,B1], with C1 gives [A1,B1,C1].
        boolean isRefresh = false;
        List<T> newData = new ArrayList<>(mData);

        for (int i = 0; i < newData.size(); i ++) {
            if (newData.get(i).getMultipleType() == data.getMultipleType()) {
                newData.set(i, data);
                isRefresh = true;
            }
        }

        if (isRefresh) {
            setDataSync(newData);
        } else {
            setDataSync(data);
        }
    }
}
