/*
 * Binds each reply DataBean into a row: a rounded avatar, the author name, the post date and the
 * content rendered as HTML in a WebView. The like and reply text views are filled from getFid and
 * getUserip and then hidden. An OnReplyListener can be stored and read back through the accessors,
 * but the bind step never attaches it to any view.
 */
package com.norralor.loulanreader.ui.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemReplyBinding;
import com.norralor.loulanreader.model.dto.DataBean;

import java.util.List;

/**
 * Name : ReplyAdapter
 */
public class ReplyAdapter extends SingleAdapter<DataBean, ItemReplyBinding> {
    private OnReplyListener mOnReplyListener;

    public ReplyAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemReplyBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemReplyBinding.bind(getItemView(parent, R.layout.item_reply)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemReplyBinding> holder, int position, List<Object> payloads) {
        DataBean data = mData.get(position);
        // Same loader as the image grid but with a radius of 100, so the center-cropped avatar is
        // rounded far more strongly.
        ImageLoader.loadRoundPicture(mContext, data.getFace(), holder.mBinding.ivAvatar, 100, new CenterCrop());
        holder.mBinding.tvNickName.setText(data.getAuthor());
        // The content string is treated as HTML in UTF-8, with an empty base URL and history URL,
        // so each bind reloads the WebView's page.
        holder.mBinding.webView.loadDataWithBaseURL("", data.getContent(), "text/html", "UTF-8", "");
        holder.mBinding.tvTime.setText(data.getPostdate());
        holder.mBinding.tvLike.setText(data.getFid());
        holder.mBinding.tvReply.setText(data.getUserip());
        // Both counters are hidden right after their text is set, so the values bound above are
        // never visible.
        holder.mBinding.tvLike.setVisibility(View.GONE);
        holder.mBinding.tvReply.setVisibility(View.GONE);

    }

    public OnReplyListener getOnReplyListener() {
        return mOnReplyListener;
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        mOnReplyListener = onReplyListener;
    }

    /**
     * Callback with no arguments; the listener cannot tell which row it came from.
     */
    public interface OnReplyListener {
        void onLike();

        void onReply();
    }
}
