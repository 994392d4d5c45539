/*
 * Binds forum entries into classify rows, each showing a logo scaled to the screen width, the
 * entry name and its description.
 */
package com.norralor.loulanreader.ui.classify.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.utils.UiUtils;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemNovelClassifyBinding;
import com.norralor.loulanreader.model.dto.SectionDto;

import java.util.List;

public class ClassifyAdapter extends SingleAdapter<SectionDto.ForumdbBean, ItemNovelClassifyBinding> {

    public ClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemNovelClassifyBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemNovelClassifyBinding.bind(getItemView(parent, R.layout.item_novel_classify)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemNovelClassifyBinding> holder, final int position, List<Object> payloads) {
        // The size is set on every bind, so the logo keeps a fixed ratio regardless of the
        // layout's own size.
        ViewGroup.LayoutParams layoutParams = holder.mBinding.ivImage.getLayoutParams();
        // Width is 15% of the screen width and height is 1.32 times that. For a 1080 px screen
        // this gives 162 px, then 213 px after truncating 213.84.
        layoutParams.width = (int) (UiUtils.getScreenWidth() * 0.15f);
        layoutParams.height = (int) (layoutParams.width * 1.32f);
        holder.mBinding.ivImage.setLayoutParams(layoutParams);
        ImageLoader.loadPicture(mContext,mData.get(position).getLogo(),holder.mBinding.ivImage);

        // Strips the literal "&#8226;" entity text from the name, since the name is set as plain
        // text here.
        holder.mBinding.tvClassifyTitle.setText(mData.get(position).getName().replaceAll("&#8226;",""));
        // The description is shown as returned, without HTML conversion.
        holder.mBinding.tvClassifyRecommend.setText(mData.get(position).getDescrip());
    }
}
