/*
 * Binds each downloadable attachment of a post to one row of item_detail_book: the file name, a
 * comma-joined summary of size, download count and required coins, and four tap targets. Taps are
 * forwarded to the single OnBookListener stored by setOnBookListener. That listener is read when a
 * tap happens, so it can be assigned before or after rows bind, and a null listener makes taps do
 * nothing.
 */
package com.norralor.loulanreader.ui.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.listener.SingleListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemDetailBookBinding;
import com.norralor.loulanreader.model.dto.PostDetailDto;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.FileUtils;

import java.util.List;

/**
 * 描述：小说的适配器
 */
public class BookAdapter extends SingleAdapter<PostDetailDto.DownattachBean, ItemDetailBookBinding> {

    public BookAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected ViewHolder<ItemDetailBookBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemDetailBookBinding.bind(getItemView(parent, R.layout.item_detail_book)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemDetailBookBinding> holder, int position, List<Object> payloads) {
        PostDetailDto.DownattachBean downAttach = mData.get(position);

        String name = downAttach.getName();

        StringBuilder stringBuilder = new StringBuilder();

        holder.mBinding.tvFile.setText(name);

        // Each field that is present is appended with a trailing comma, so the pieces join without
        // tracking which one came first. Fields that checkEmpty reports as empty are skipped.
        if (!CheckUtils.checkEmpty(downAttach.getSize())) {
            stringBuilder.append(FileUtils.getFormatSize(downAttach.getSize()));
            stringBuilder.append(",");
        }
        if (!CheckUtils.checkEmpty(downAttach.getHits())) {
            stringBuilder.append("下载次数");
            stringBuilder.append(downAttach.getHits());
            stringBuilder.append(",");
        }
        if (!CheckUtils.checkEmpty(downAttach.getPay())) {
            stringBuilder.append("下载积分:楼兰币-");
            stringBuilder.append(downAttach.getPay());
            stringBuilder.append("个,");
        }
        // Drops the one trailing comma left by the last piece. For example, size and hits alone
        // give "<size>,下载次数5," and become "<size>,下载次数5". When nothing was appended the builder
        // stays empty, and this check avoids deleting at index -1.
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        holder.mBinding.tvDesc.setText(stringBuilder);

        // Each listener captures this row's attachment, so a recycled holder bound to another
        // position gets fresh listeners that point at the new item.
        holder.mBinding.tvDownload.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnBookListener != null) {
                    mOnBookListener.onDownload(downAttach);
                }
            }
        });
        // The download icon and the download text trigger the same onDownload callback.
        holder.mBinding.ivDownload.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnBookListener != null) {
                    mOnBookListener.onDownload(downAttach);
                }
            }
        });
        holder.mBinding.tvOnlineRead.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnBookListener != null) {
                    mOnBookListener.onOnlineRead(downAttach);
                }
            }
        });

        holder.mBinding.tvAddBookcase.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnBookListener != null) {
                    mOnBookListener.onAddBookcase(downAttach);
                }
            }
        });
    }

    private OnBookListener mOnBookListener;

    /**
     * Callbacks for the three row actions, each receiving the attachment of the tapped row.
     */
    public interface OnBookListener {
        void onDownload(PostDetailDto.DownattachBean downattach);

        void onOnlineRead(PostDetailDto.DownattachBean downattach);

        void onAddBookcase(PostDetailDto.DownattachBean downattach);
    }

    public OnBookListener getOnBookListener() {
        return mOnBookListener;
    }

    public void setOnBookListener(OnBookListener onBookListener) {
        this.mOnBookListener = onBookListener;
    }

}
