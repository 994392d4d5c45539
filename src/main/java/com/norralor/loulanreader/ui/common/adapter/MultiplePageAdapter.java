/*
 * Extends a multi-type list adapter with an optional trailing pager row. Once an IPage is set,
 * getItemCount and getItemViewType together decide whether one extra row of type TYPE_PAGE follows
 * the data; subclasses supply the other view types, holders and bindings through the abstract
 * hooks. The pager row shows current and total pages and sends jump, previous and next taps to an
 * OnPageListener. When inner checks are on, the target page is bounds-checked first and a toast
 * replaces the callback if it is out of range. setPage is how new paging state reaches the list.
 */
package com.norralor.loulanreader.ui.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.adapter.BaseMultipleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.base.adapter.base.MultipleDto;
import com.common.utils.ToastFactory;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemPageBinding;
import com.norralor.loulanreader.utils.NumberUtils;

import java.util.List;

/**
 * Name : MultiplePageAdapter
 * Description : 多类型带分页的适配器
 */
public abstract class MultiplePageAdapter<T extends MultipleDto> extends BaseMultipleAdapter<T> {
    /**
     * Subclass view types must never use this value, because createDataViewHolder and bindData
     * send it straight to the pager row.
     */
    public static final int TYPE_PAGE = Integer.MAX_VALUE;
    /**
     * When true, the pager's click handlers validate the target page before calling the listener;
     * when false they pass it through unchecked.
     */
    private boolean mInnerCheck = true;
    private IPage mPage;
    private OnPageListener mOnPageListener;

    public MultiplePageAdapter(Context context, Object key) {
        super(context, key);
    }

    @Override
    protected final ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PAGE) {
            return new ViewHolder<>(ItemPageBinding.bind(getItemView(parent, R.layout.item_page)));
        }
        return createMultipleViewHolder(parent, viewType);
    }

    @Override
    protected final void bindData(ViewHolder holder, int position, List<Object> payloads) {
        if (holder.getItemViewType() == TYPE_PAGE) {
            bindPage(holder, position, payloads);
        } else {
            bindMultipleData(holder, position, payloads);
        }
    }

    protected abstract ViewHolder createMultipleViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMultipleData(ViewHolder holder, int position, List<Object> payloads);

    @Override
    public int getItemCount() {
        if (mPage != null) {
            // The pager row is left off only on page 1 or lower with fewer items than a page
            // holds. Example: page 1, size 20 and 12 items gives 12 rows, while 20 items gives 21
            // rows.
            if (mPage.getPage() <= 1 && mData.size() < mPage.getPageSize()) {
                return mData.size();
            }
            return mData.size() + 1;
        }
        return mData.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (mPage != null) {
            // This must mirror the condition in getItemCount, or the adapter would report a pager
            // type for a row it never counted.
            if (mPage.getPage() <= 1 && mData.size() < mPage.getPageSize()) {
                return getMultipleItemViewType(position);
            }
            // With the pager shown, the single slot at index mData.size() is the pager row.
            if (mData.size() <= position) {
                return TYPE_PAGE;
            }
            return getMultipleItemViewType(position);
        }
        return getMultipleItemViewType(position);
    }

    protected abstract int getMultipleItemViewType(int position);

    protected void bindPage(final ViewHolder<ItemPageBinding> holder, int position, List<Object> payloads) {
        // Drops any whole-row click listener so that only the pager's own buttons respond.
        holder.itemView.setOnClickListener(null);
        if (mPage != null) {
            // The input is cleared on every bind, and the hint shows the position, for example
            // "3/10".
            holder.mBinding.etPage.setText("");
            holder.mBinding.etPage.setHint(mPage.getPage() + "/" + mPage.getTotalPage());
        }
        holder.mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageListener != null) {
                    // With inner checks, any value from 0 up to the total page count is passed to
                    // onPage; negatives and values past the last page only raise a toast.
                    int destPage = NumberUtils.toInt(holder.mBinding.etPage.getText().toString());
                    if (mInnerCheck) {
                        if (destPage < 0) {
                            ToastFactory.showSystemToast("输入有误，页码不能为负数");
                        } else if (destPage > mPage.getTotalPage()) {
                            ToastFactory.showSystemToast("输入有误，已经超出总页数");
                        } else {
                            mOnPageListener.onPage(destPage);
                        }
                    } else {
                        mOnPageListener.onPage(destPage);
                    }
                }
            }
        });
        holder.mBinding.tvPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageListener != null) {
                    // Example: on page 1, pre becomes 0, which is below 1, so a toast is shown
                    // instead of calling onPre.
                    int pre = mPage.getPage() - 1;
                    if (mInnerCheck) {
                        if (pre < 1) {
                            ToastFactory.showSystemToast("已经到第一页了");
                        } else {
                            mOnPageListener.onPre(pre);
                        }
                    } else {
                        mOnPageListener.onPre(pre);
                    }
                }
            }
        });
        holder.mBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageListener != null) {
                    // Example: on page 10 of 10, next becomes 11, which is above the total, so
                    // onNext is not called.
                    int next = mPage.getPage() + 1;
                    if (mInnerCheck) {
                        if (next > mPage.getTotalPage()) {
                            ToastFactory.showSystemToast("已经到最后一页了");
                        } else {
                            mOnPageListener.onNext(next);
                        }
                    } else {
                        mOnPageListener.onNext(next);
                    }
                }
            }
        });
    }

    public boolean isInnerCheck() {
        return mInnerCheck;
    }

    public void setInnerCheck(boolean innerCheck) {
        mInnerCheck = innerCheck;
    }

    /**
     * Supplies the paging state that the row count, hint and bounds checks read; getTotalSize is
     * not read here.
     */
    public interface IPage {
        int getPage();

        int getPageSize();

        int getTotalSize();

        int getTotalPage();
    }

    public IPage getPage() {
        return mPage;
    }

    public void setPage(IPage page) {
        // When total pages and page size are unchanged, only the last row, the pager, is
        // refreshed; otherwise the row count may change, so the whole list is redrawn. That index
        // is computed from the old mPage, before the assignment below.
        if (mPage != null && page != null) {
            if (mPage.getTotalPage() == page.getTotalPage() && mPage.getPageSize() == page.getPageSize()) {
                notifyItemChanged(getItemCount() - 1);
            } else {
                notifyDataSetChanged();
            }
        } else {
            notifyDataSetChanged();
        }
        mPage = page;
    }

    public OnPageListener getOnPageListener() {
        return mOnPageListener;
    }

    public void setOnPageListener(OnPageListener onPageListener) {
        mOnPageListener = onPageListener;
    }

    /**
     * Each method receives the target page number computed by the pager row.
     */
    public interface OnPageListener {
        void onPage(int page);

        void onPre(int page);

        void onNext(int page);
    }
}
