/*
 * Lists TypedbBean entries by name and marks as selected the one whose id matches mSelectedId,
 * which makes it a single-choice filter list.
 */
package com.norralor.loulanreader.ui.dialog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemFilterSectionBinding;
import com.norralor.loulanreader.model.bean.TypedbBean;

import java.util.List;

public class FilterSectionAdapter extends SingleAdapter<TypedbBean, ItemFilterSectionBinding> {
    private String mSelectedId;
    public FilterSectionAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemFilterSectionBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemFilterSectionBinding
                .bind(getItemView(parent, R.layout.item_filter_section)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemFilterSectionBinding> holder, int position, List<Object> payloads) {
        holder.mBinding.tvClassify.setText(getItem(position).getName());
        // TextUtils.equals treats two nulls as equal, so while mSelectedId is null, any entry
        // whose id is also null shows as selected.
        holder.mBinding.tvClassify.setSelected(TextUtils.equals(getItem(position).getId(),mSelectedId));
    }

    /**
     * This only stores the id. Rows already on screen keep their old selected state until the
     * caller refreshes the adapter.
     */
    public void setSelectedId(String selectedId) {
        mSelectedId = selectedId;
    }

    public String getSelectedId() {
        return mSelectedId;
    }

}
