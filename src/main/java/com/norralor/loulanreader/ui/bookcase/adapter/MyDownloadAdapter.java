/*
 * Lists downloaded book files, each wrapped in a MultiTypeDto. It shows one row per entry, or a
 * single placeholder row when the list is empty. getItemCount and getItemViewType both treat an
 * empty list as one TYPE_EMPTY row, so the placeholder shows without any item in mData. A data row
 * shows an icon chosen by file extension, the name without its extension, the creation date, the
 * size, a storage path and a select mark. The adapter-wide mSelect flag shows or hides the mark,
 * and the entity's own flag sets its state. Share taps and the placeholder's rank link go to
 * listeners the owner sets.
 */
package com.norralor.loulanreader.ui.bookcase.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.adapter.BaseAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.listener.SingleListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemBookcaseEmptyBinding;
import com.norralor.loulanreader.databinding.ItemDownloadBinding;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.dto.MultiTypeDto;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.DateUtils;
import com.norralor.loulanreader.utils.FileUtils;

import java.util.List;

public class MyDownloadAdapter extends BaseAdapter<MultiTypeDto> {
    public final static int TYPE_EMPTY = 1;
    public final static int TYPE_VERTICAL_DATA = 2;

    public final static int TYPE_HORIZONTAL_DATA = 3;
    public final static int TYPE_DATA = 4;
    /**
     * When true, every row shows its select mark; it is changed through setSelect.
     */
    private boolean mSelect;
    private OnBookcaseEmptyListener mOnBookcaseEmptyListener;
    private OnDownloadItemListener mOnDownloadItemListener;

    public interface OnBookcaseEmptyListener {
        void onRank();
    }

    public interface OnDownloadItemListener {
        void onShare(CacheBookEntity entity);
    }

    public MyDownloadAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup viewGroup, int type) {
        ViewHolder viewHolder;
        if (type == TYPE_EMPTY) {
            View emptyView = getItemView(viewGroup, R.layout.item_bookcase_empty);
            viewHolder = new ViewHolder<>(ItemBookcaseEmptyBinding.bind(emptyView));
        } else {
            viewHolder = new ViewHolder<>(ItemDownloadBinding.bind(getItemView(viewGroup, R.layout.item_download)));
        }
        return viewHolder;
    }

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> points) {
        // The view type chooses the binding, so bindEmpty and the private bindData each get the
        // binding their layout was inflated with.
        if (holder.getItemViewType() == TYPE_EMPTY) {
            bindEmpty(holder);
        } else {
            bindData(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list maps to the placeholder; otherwise the type stored in the item is used as
        // it is.
        if (mData.size() <= 0) {
            return TYPE_EMPTY;
        }
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // Reports one row for an empty list so the placeholder can show; for example, zero items
        // give 1 and three items give 3.
        return mData.size() <= 0 ? 1 : mData.size();
    }

    private void bindData(ViewHolder<ItemDownloadBinding> holder, int position) {
        // Rows whose payload is not a CacheBookEntity are left unbound.
        if (mData.get(position).getData() instanceof CacheBookEntity) {
            CacheBookEntity dto = (CacheBookEntity) mData.get(position).getData();
            // 根据文件类型设置图标
            int iconRes = R.drawable.ic_txt;
            // The extension match is exact and case-sensitive; for example, rar gets the rar icon,
            // but RAR falls back to the txt icon.
            if (TextUtils.equals("rar", dto.getExtension())) {
                iconRes = R.drawable.ic_rar;
            } else if (TextUtils.equals("zip", dto.getExtension())) {
                iconRes = R.drawable.ic_zip;
            } else {
                iconRes = R.drawable.ic_txt;
            }
            holder.mBinding.ivIcon.setImageResource(iconRes);
            holder.mBinding.tvBookName.setText(CheckUtils.clearExtension(dto.getBookName()));
            if (dto.getCreateTime() != null) {
                // A null creation time sets the date text to empty, so a reused row does not keep
                // an older date.
                holder.mBinding.tvDate.setText(DateUtils.formatDate("yyyy-MM-dd", dto.getCreateTime()));
            } else {
                holder.mBinding.tvDate.setText("");
            }
            //文件大小
            holder.mBinding.tvSize.setText(FileUtils.getFormatSize(dto.getFileSize()));
            //文件路径
            String path = dto.getZipPath();
            // The zip path is used first, and the txt path is the fallback when the zip path is
            // empty.
            if (TextUtils.isEmpty(dto.getZipPath())) {
                path = dto.getTxtPath();
            }
            //显示相对路径
            if (!TextUtils.isEmpty(path)) {
                // Strips the external storage prefix for display; for example,
                // /storage/emulated/0/Download/a.txt shows as /Download/a.txt. replaceAll reads
                // its first argument as a regular expression.
                String relativePath = path.replaceAll("/storage/emulated/0", "");
                holder.mBinding.tvPath.setText(relativePath);
            }
            holder.mBinding.ivSelect.setVisibility(mSelect ? View.VISIBLE : View.GONE);
            holder.mBinding.ivSelect.setSelected(dto.isSelect());
            holder.mBinding.ivShare.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mOnDownloadItemListener != null) {
                        // Passes the entity captured at bind time rather than one looked up again
                        // when the tap happens.
                        mOnDownloadItemListener.onShare(dto);
                    }
                }
            });
        }
    }

    private void bindEmpty(ViewHolder<ItemBookcaseEmptyBinding> holder) {
        holder.mBinding.tvRank.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnBookcaseEmptyListener != null) {
                    mOnBookcaseEmptyListener.onRank();
                }
            }
        });
    }

    public OnDownloadItemListener getOnDownloadItemListener() {
        return mOnDownloadItemListener;
    }

    public void setOnDownloadItemListener(OnDownloadItemListener onDownloadItemListener) {
        this.mOnDownloadItemListener = onDownloadItemListener;
    }

    public OnBookcaseEmptyListener getOnBookcaseEmptyListener() {
        return mOnBookcaseEmptyListener;
    }

    public void setOnBookcaseEmptyListener(OnBookcaseEmptyListener onBookcaseEmptyListener) {
        this.mOnBookcaseEmptyListener = onBookcaseEmptyListener;
    }

    public void setSelect(boolean mSelect) {
        // Redraws all rows so the select marks show or hide together.
        this.mSelect = mSelect;
        notifyDataSetChanged();
    }
}
