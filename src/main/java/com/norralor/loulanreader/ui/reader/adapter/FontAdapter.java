/*
 * Binds each font entry to a row showing its name, formatted size, and either a download button or
 * a use button, depending on whether the font is downloaded. Clicks on those buttons go to one
 * OnFontListener set by the host, with the row's FontListDto.
 */
package com.norralor.loulanreader.ui.reader.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.listener.SingleListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemFontBinding;
import com.norralor.loulanreader.model.dto.FontListDto;
import com.norralor.loulanreader.utils.FileUtils;

import java.util.List;

public class FontAdapter extends SingleAdapter<FontListDto, ItemFontBinding> {

    /**
     * Receives row button clicks. It may be null, and then both buttons do nothing.
     */
    private OnFontListener mOnFontListener;

    public FontAdapter(Context context) {
        super(context);
    }


    @Override
    protected ViewHolder<ItemFontBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemFontBinding.bind(getItemView(parent,R.layout.item_font)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemFontBinding> holder, int position, List<Object> payloads) {
        FontListDto font = mData.get(position);
        holder.mBinding.tvFontName.setText(font.getName());
        // The download and use buttons never show together: a downloaded font shows only the use
        // button, and a font not yet downloaded shows only the download button.
        holder.mBinding.tvDownload.setVisibility(font.isDownloaded() ? View.GONE : View.VISIBLE);
        holder.mBinding.tvUsed.setVisibility(font.isDownloaded() ? View.VISIBLE:View.GONE);
        // The font in use gets the selected style and the in-use label, and its button is disabled
        // so it cannot be applied again. Any other downloaded font keeps an enabled button.
        holder.mBinding.tvUsed.setSelected(font.isUsed());
        holder.mBinding.tvUsed.setText(font.isUsed() ? "正在使用" :"立即使用");
        holder.mBinding.tvUsed.setEnabled(!font.isUsed());
        holder.mBinding.tvFileSize.setText(FileUtils.getFormatSize(font.getSize(),1));
        // Listeners are made again on each bind, so a recycled row sends its current font and not
        // one from an earlier binding.
        holder.mBinding.tvUsed.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if(mOnFontListener != null){
                    mOnFontListener.onUse(font);
                }
            }
        });
        holder.mBinding.tvDownload.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if(mOnFontListener != null){
                    mOnFontListener.onDownload(font);
                }
            }
        });
    }

    public OnFontListener getOnFontListener() {
        return mOnFontListener;
    }

    public void setOnFontListener(OnFontListener onFontListener) {
        mOnFontListener = onFontListener;
    }

    /**
     * Implemented by the host to act on a font; each method receives the clicked row's
     * FontListDto.
     */
    public interface OnFontListener{
        void onUse(FontListDto font);
        void onDownload(FontListDto font);
    }
}
