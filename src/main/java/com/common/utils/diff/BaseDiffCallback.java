/*
 * Tells DiffUtil how two lists of BaseDiffDto items differ. Sizes come straight from the two
 * lists. Items count as the same entry when their ids match, and as unchanged when their content
 * strings match. Both lists are held by reference, so they must not change while a diff runs.
 */
package com.common.utils.diff;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.common.log.QLog;

import java.util.List;

public class BaseDiffCallback<T extends BaseDiffDto>  extends DiffUtil.Callback {
    private static final String TAG = BaseDiffCallback.class.getSimpleName();
    private List<T> mOldData;
    private List<T> mData;

    public BaseDiffCallback(List<T> oldData,List<T> data){
        this.mOldData = oldData;
        this.mData = data;
    }

    @Override
    public int getOldListSize() {
        return mOldData.size();
    }

    @Override
    public int getNewListSize() {
        return mData.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity uses getItemId; TextUtils.equals treats two null ids as the same item.
        return TextUtils.equals(mData.get(newItemPosition).getItemId(),mOldData.get(oldItemPosition).getItemId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        // Contents compare getContent strings; each call logs both values and the result.
        boolean b = TextUtils
                .equals(mData.get(newItemPosition).getContent(),mOldData.get(oldItemPosition).getContent());
        QLog.e(TAG,"mData  "+mData.get(newItemPosition).getContent());
        QLog.e(TAG,"mOldData  "+mOldData.get(oldItemPosition).getContent());
        QLog.e(TAG,"areContentsTheSame" + b);
        return b;
    }

}
