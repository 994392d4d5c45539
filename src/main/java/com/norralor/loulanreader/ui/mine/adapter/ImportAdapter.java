/*
 * Shows file entries as rows with the file name, a select icon for book files, and the row's
 * selected state copied from each entry's select flag. Rows are built from item_import and filled
 * per position from mData.
 */
package com.norralor.loulanreader.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemImportBinding;
import com.norralor.loulanreader.model.dto.FileDto;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

/**
 * 导入适配器
 */
public class ImportAdapter extends SingleAdapter<FileDto, ItemImportBinding> {


    public ImportAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemImportBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemImportBinding.bind(getItemView(parent, R.layout.item_import)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemImportBinding> holder, int position, List<Object> payloads) {
        // The select icon below uses GONE rather than INVISIBLE, so non-book rows reserve no space
        // for it; because && short-circuits, CheckUtils.isBook is only asked about entries whose
        // isFile() is true.
        holder.mBinding.tvContent.setText(mData.get(position).getFile().getName());
        //如果是书籍文件则显示选择图标
        holder.mBinding.ivSelect.setVisibility(mData.get(position).getFile().isFile() && CheckUtils.isBook(mData.get(position).getFile()) ? View.VISIBLE : View.GONE);
        //刷新item选中状态
        holder.itemView.setSelected(mData.get(position).isSelect());

    }

}
