/*
 * Renders a two-level list of SectionDto.ForumdbBean entries: each row shows a top-level entry's
 * name and holds a nested two-column grid of the entries returned by its getFup(). Each grid is
 * backed by its own SubClassifyAdapter. A tap in a nested grid goes to the single
 * OnClassifySelectListener with both the parent entry and the tapped child, so callers get the
 * pair without tracking which row the grid belongs to.
 */
package com.norralor.loulanreader.ui.dialog.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.listener.OnItemClickListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemClassifyBinding;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.recycler.GridItemDecoration;

import java.util.List;

public class ClassifyAdapter extends SingleAdapter<SectionDto.ForumdbBean, ItemClassifyBinding> {
    private OnClassifySelectListener mOnClassifySelectListener;

    public ClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemClassifyBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemClassifyBinding
                .bind(getItemView(parent, R.layout.item_classify)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemClassifyBinding> holder, int position, List<Object> payloads) {
        holder.mBinding.tvClassify.setText(CheckUtils.getHtmlSpan(mData.get(position).getName()));
        // A new child adapter is built on every bind, so a recycled holder never keeps the
        // previous row's children. When getFup() is null, this empty adapter is what the grid
        // shows.
        SubClassifyAdapter subClassifyAdapter = new SubClassifyAdapter(mContext);
        holder.mBinding.recyclerview.setAdapter(subClassifyAdapter);
        //布局管理器
        if (holder.mBinding.recyclerview.getLayoutManager() == null) {
            holder.mBinding.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
            holder.mBinding.recyclerview.addItemDecoration(new GridItemDecoration()
                    .spanCount(2)
                    .space(10, 10)
                    .spaceH(10, 10));
        }
        final SectionDto.ForumdbBean classify = mData.get(position);
        if (mData.get(position).getFup() != null) {
            subClassifyAdapter.setData(mData.get(position).getFup());
            subClassifyAdapter.setOnItemClickListener(new OnItemClickListener<SectionDto.ForumdbBean>() {
                @Override
                public void onItemClicked(List<SectionDto.ForumdbBean> list, int position) {
                    if (mOnClassifySelectListener != null) {
                        // The listener field is read at tap time, so a listener set after binding
                        // still gets events. Here position is the index within the child list, not
                        // the outer row.
                        mOnClassifySelectListener.onClassify(classify, list.get(position),position);
                    }
                }
            });
        }
    }

    public OnClassifySelectListener getOnClassifySelectListener() {
        return mOnClassifySelectListener;
    }

    public void setOnClassifySelectListener(OnClassifySelectListener onClassifySelectListener) {
        mOnClassifySelectListener = onClassifySelectListener;
    }

    public interface OnClassifySelectListener {
        void onClassify(SectionDto.ForumdbBean classify, SectionDto.ForumdbBean subClassify,int position);
    }
}
