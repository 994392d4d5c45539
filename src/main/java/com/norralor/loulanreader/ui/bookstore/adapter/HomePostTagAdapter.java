/*
 * Binds a list of tag strings into FlowView cells, passing each string through
 * CheckUtils.getHtmlSpan and giving the first six tags a fixed border and text colour by position.
 * The FlowAdapter base supplies mData and getItemView; the FlowView calls onCreateViewHolder to
 * build each cell, then onBindViewHolder with that cell's position.
 */
package com.norralor.loulanreader.ui.bookstore.adapter;

import android.content.Context;

import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemHomePostTagBinding;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.flowview.FlowAdapter;
import com.norralor.loulanreader.widget.flowview.FlowView;

public class HomePostTagAdapter extends FlowAdapter<String, ItemHomePostTagBinding> {

    public HomePostTagAdapter(Context context) {
        super(context);
    }

    @Override
    public FlowView.ViewHolder<ItemHomePostTagBinding> onCreateViewHolder(FlowView mFlowView) {
        // Inflates item_home_post_tag inside the FlowView and keeps its binding in the holder, so
        // onBindViewHolder can reach tvContent through mBinding.
        return new FlowView.ViewHolder<>(ItemHomePostTagBinding.bind(getItemView(mFlowView, R.layout.item_home_post_tag)));
    }

    @Override
    public void onBindViewHolder(FlowView.ViewHolder<ItemHomePostTagBinding> viewHolder, int position) {
        // The text goes through getHtmlSpan before display, so markup in the tag string is not
        // shown as raw characters.
        viewHolder.mBinding.tvContent.setText(CheckUtils.getHtmlSpan(mData.get(position)));
        // Border and text always get the same colour. Positions 0 and 2 share one colour, and
        // positions above 5 match no case and keep whatever colours the cell already had.
        switch (position){
            case 0:
                viewHolder.mBinding.tvContent.setBorderColor(AppUtils.getColor(R.color.colorE27298));
                viewHolder.mBinding.tvContent.setTextColor(AppUtils.getColor(R.color.colorE27298));
                break;
            case 1:
                viewHolder.mBinding.tvContent.setBorderColor(AppUtils.getColor(R.color.colorD1A180));
                viewHolder.mBinding.tvContent.setTextColor(AppUtils.getColor(R.color.colorD1A180));
                break;
            case 2:
                viewHolder.mBinding.tvContent.setBorderColor(AppUtils.getColor(R.color.colorE27298));
                viewHolder.mBinding.tvContent.setTextColor(AppUtils.getColor(R.color.colorE27298));
                break;
            case 3:
                viewHolder.mBinding.tvContent.setBorderColor(AppUtils.getColor(R.color.color72C3FD));
                viewHolder.mBinding.tvContent.setTextColor(AppUtils.getColor(R.color.color72C3FD));
                break;
            case 4:
                viewHolder.mBinding.tvContent.setBorderColor(AppUtils.getColor(R.color.color3D8698));
                viewHolder.mBinding.tvContent.setTextColor(AppUtils.getColor(R.color.color3D8698));
                break;
            case 5:
                viewHolder.mBinding.tvContent.setBorderColor(AppUtils.getColor(R.color.color951C17));
                viewHolder.mBinding.tvContent.setTextColor(AppUtils.getColor(R.color.color951C17));
                break;
        }
    }
}
