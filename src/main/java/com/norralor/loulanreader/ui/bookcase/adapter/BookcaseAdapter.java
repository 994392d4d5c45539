/*
 * Binds bookcase items into a list whose rows use an empty placeholder, a vertical row layout or a
 * horizontal layout. getMultipleItemViewType picks the type from the item's own multiple type and
 * the adapter-wide mOrientation. createMultipleViewHolder inflates the matching binding, and
 * bindMultipleData passes each holder to the matching bind method. The mSelect flag, changed
 * through setSelect, shows or hides every row's select mark, while each item's own flag sets the
 * mark's state. Taps on the empty view's rank link and on a row's read button go to listeners the
 * owner sets.
 */
package com.norralor.loulanreader.ui.bookcase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.base.adapter.ViewHolder;
import com.common.base.adapter.base.MultipleDto;
import com.common.listener.SingleListener;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemBookcaseBinding;
import com.norralor.loulanreader.databinding.ItemBookcaseEmptyBinding;
import com.norralor.loulanreader.databinding.ItemBookcaseHorizontalBinding;
import com.norralor.loulanreader.model.dto.BookcaseDto;
import com.norralor.loulanreader.ui.common.adapter.MultiplePageAdapter;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

/**
 * 书架列表
 */
public class BookcaseAdapter extends MultiplePageAdapter<MultipleDto> {
    public final static int TYPE_EMPTY = 1;
    public final static int TYPE_VERTICAL_DATA = 2;

    /**
     * Layout for data items, either TYPE_VERTICAL_DATA or TYPE_HORIZONTAL_DATA; any other value
     * makes data items use the empty layout.
     */
    private int mOrientation = TYPE_VERTICAL_DATA;
    public final static int TYPE_HORIZONTAL_DATA = 3;
    public final static int TYPE_DATA = 4;
    /**
     * When true, every data row shows its select mark.
     */
    private boolean mSelect;
    private OnBookcaseEmptyListener mOnBookcaseEmptyListener;
    private OnBookcaseListener mOnBookcaseListener;

    public interface OnBookcaseEmptyListener {
        void onRank();
    }

    public interface OnBookcaseListener {
        void onRead(BookcaseDto dto);
    }

    public BookcaseAdapter(Context context, Object pageDto) {
        super(context, pageDto);
    }

    @Override
    protected ViewHolder createMultipleViewHolder(ViewGroup viewGroup, int type) {
        ViewHolder viewHolder;
        if (type == TYPE_EMPTY) {
            View emptyView = getItemView(viewGroup, R.layout.item_bookcase_empty);
            viewHolder = new ViewHolder<>(ItemBookcaseEmptyBinding.bind(emptyView));
        } else if (type == TYPE_VERTICAL_DATA) {
            viewHolder = new ViewHolder<>(ItemBookcaseBinding.bind(getItemView(viewGroup, R.layout.item_bookcase)));
        } else { //横向
            viewHolder = new ViewHolder<>(ItemBookcaseHorizontalBinding.bind(getItemView(viewGroup, R.layout.item_bookcase_horizontal)));
        }
        return viewHolder;
    }

    @Override
    protected void bindMultipleData(ViewHolder holder, int position, List<Object> points) {
        // The holder's view type chooses the bind method, so each method gets the binding that
        // createMultipleViewHolder made for that type.
        if (holder.getItemViewType() == TYPE_EMPTY) {
            bindEmpty(holder);
        } else if (holder.getItemViewType() == TYPE_VERTICAL_DATA) {
            bindData(holder, position);
        } else {
            bindHorizontalData(holder, position);
        }
    }

    /**
     * 横向的布局
     *
     * @param holder
     * @param position
     */
    private void bindHorizontalData(ViewHolder<ItemBookcaseHorizontalBinding> holder, int position) {
        // Items that are not a BookcaseDto are left unbound.
        if (mData.get(position) instanceof BookcaseDto) {
            BookcaseDto dto = (BookcaseDto) mData.get(position);
            ImageLoader.loadRoundPicture(mContext, dto.getAttachurl(), holder.mBinding.ivBookCover, 1, new CenterCrop());
            holder.mBinding.tvBookName.setText(dto.getName());
            holder.mBinding.ivSelect.setSelected(dto.isSelect());
            holder.mBinding.ivSelect.setVisibility(mSelect ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getMultipleItemViewType(int position) {
        // An item flagged as empty keeps the empty layout whatever the orientation. For example,
        // with mOrientation 3 a data item gets TYPE_HORIZONTAL_DATA, and with mOrientation 4 it
        // falls back to TYPE_EMPTY.
        if (mData.get(position).getMultipleType() == TYPE_EMPTY) {
            return TYPE_EMPTY;
        }
        if (mOrientation == TYPE_VERTICAL_DATA) {
            return TYPE_VERTICAL_DATA;
        } else if (mOrientation == TYPE_HORIZONTAL_DATA) {
            return TYPE_HORIZONTAL_DATA;
        } else {
            return TYPE_EMPTY;
        }
    }

    /**
     * 垂直的布局
     *
     * @param holder
     * @param position
     */
    private void bindData(ViewHolder<ItemBookcaseBinding> holder, int position) {
        if (mData.get(position) instanceof BookcaseDto) {
            BookcaseDto dto = (BookcaseDto) mData.get(position);
            ImageLoader.loadRoundPicture(mContext, dto.getAttachurl(), holder.mBinding.ivImage, 1, new CenterCrop());
            holder.mBinding.tvTitle.setText(dto.getName());
            holder.mBinding.tvLastRead.setText("看至：" + CheckUtils.trim(dto.getNowtitle()));
            holder.mBinding.tvNewest.setText("更至：" + CheckUtils.trim(dto.getLasttitle()));
            holder.mBinding.ivSelect.setSelected(dto.isSelect());
            holder.mBinding.ivSelect.setVisibility(mSelect ? View.VISIBLE : View.GONE);
            // The click reads mData again at the position captured during binding, so it relies on
            // the list not shifting before the tap.
            holder.mBinding.tvRead.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mOnBookcaseListener != null)
                        mOnBookcaseListener.onRead((BookcaseDto) mData.get(position));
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

    public OnBookcaseEmptyListener getOnBookcaseEmptyListener() {
        return mOnBookcaseEmptyListener;
    }

    public void setOnBookcaseEmptyListener(OnBookcaseEmptyListener onBookcaseEmptyListener) {
        this.mOnBookcaseEmptyListener = onBookcaseEmptyListener;
    }

    public OnBookcaseListener getOnBookcaseListener() {
        return mOnBookcaseListener;
    }

    public void setOnBookcaseListener(OnBookcaseListener onBookcaseListener) {
        this.mOnBookcaseListener = onBookcaseListener;
    }

    /**
     * 设置方向
     *
     * @param orientation
     */
    public void setOrientation(int orientation) {
        // Only stores the value and makes no notify call, so callers must refresh the adapter
        // themselves for rows to change layout.
        mOrientation = orientation;
    }

    public void setSelect(boolean mSelect) {
        // Redraws every row so all select marks appear or disappear together.
        this.mSelect = mSelect;
        notifyDataSetChanged();
    }
}
