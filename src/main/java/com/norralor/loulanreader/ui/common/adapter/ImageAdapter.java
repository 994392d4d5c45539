/*
 * Binds a list of image path strings to item views. An empty string shows an add-image placeholder
 * with the delete icon hidden, and a non-empty one loads a rounded, center-cropped picture. In
 * grid mode a second layout is inflated and each item's width is set to a quarter of the screen
 * width less 30dp of margin. Tapping delete removes that entry from the backing list and redraws
 * the whole list.
 */
package com.norralor.loulanreader.ui.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.listener.SingleListener;
import com.common.utils.UiUtils;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemIamgeBinding;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

/**
 * Name : ImageAdapter
 */
public class ImageAdapter extends SingleAdapter<String, ItemIamgeBinding> {
    /**
     * Fixed at construction and read on every create and bind, so it picks both the layout and
     * whether the item width is overridden.
     */
    private boolean mGrid = false;

    public ImageAdapter(Context context) {
        super(context);
    }

    public ImageAdapter(Context context, boolean isGrid) {
        super(context);
        mGrid = isGrid;
    }

    @Override
    protected ViewHolder<ItemIamgeBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        if (mGrid) {
            return new ViewHolder<>(ItemIamgeBinding.bind(getItemView(parent, R.layout.item_iamge1)));
        }
        return new ViewHolder<>(ItemIamgeBinding.bind(getItemView(parent, R.layout.item_iamge)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemIamgeBinding> holder, int position, List<Object> payloads) {
        String data = mData.get(position);
        if (mGrid) {
            ViewGroup.LayoutParams layoutParams = holder.mBinding.getRoot().getLayoutParams();
            // Example: a 1080px-wide screen at density 3 gives 30dp = 90px, so (1080 - 90) / 4 =
            // 247px, with integer division dropping the fraction.
            layoutParams.width = (UiUtils.getScreenWidth() - UiUtils.dip2px(15f * 2)) / 4;
            holder.mBinding.getRoot().setLayoutParams(layoutParams);
        }
        holder.mBinding.ivDelete.setVisibility(CheckUtils.checkEmpty(data) ? View.GONE : View.VISIBLE);
        if (CheckUtils.checkEmpty(data)) {
            ImageLoader.loadPicture(mContext, R.drawable.ic_add_image, holder.mBinding.ivImage, R.drawable.ic_add_image);
        } else {
            ImageLoader.loadRoundPicture(mContext, data, holder.mBinding.ivImage, 10, new CenterCrop());
        }
        // The listener captures the bind-time position, and the full refresh after removal rebinds
        // every visible row so each listener picks up its row's new position.
        holder.mBinding.ivDelete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                getData().remove(position);
                notifyDataSetChanged();
            }
        });
    }
}
