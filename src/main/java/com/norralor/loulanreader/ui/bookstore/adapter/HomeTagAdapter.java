/*
 * Binds category names into FlowView cells laid out three to a row, giving each of the first six a
 * fixed background and text colour by position. The FlowView calls onCreateViewHolder to inflate
 * item_home_tag, then onBindViewHolder, which sets the plain text, resizes the cell and colours
 * it.
 */
package com.norralor.loulanreader.ui.bookstore.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.common.utils.AppUtils;
import com.common.utils.UiUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemHomeClassifyBinding;
import com.norralor.loulanreader.widget.flowview.FlowAdapter;
import com.norralor.loulanreader.widget.flowview.FlowView;

public class HomeTagAdapter extends FlowAdapter<String, ItemHomeClassifyBinding> {

    public HomeTagAdapter(Context context) {
        super(context);
    }

    @Override
    public FlowView.ViewHolder<ItemHomeClassifyBinding> onCreateViewHolder(FlowView mFlowView) {
        return new FlowView.ViewHolder<>(ItemHomeClassifyBinding.bind(getItemView(mFlowView, R.layout.item_home_tag)));
    }

    @Override
    public void onBindViewHolder(FlowView.ViewHolder<ItemHomeClassifyBinding> viewHolder, int position) {
        // Unlike the post tags, the name is set as plain text without HTML conversion.
        viewHolder.mBinding.tvContent.setText(mData.get(position));
        ViewGroup.LayoutParams layoutParams = viewHolder.mBinding.tvContent.getLayoutParams();
        // Leaves four 10dp gaps across the screen and splits the rest three ways, with integer
        // division rounding down. At 1080px wide and 30px per 10dp, this gives (1080 - 120) / 3 =
        // 320px per cell.
        layoutParams.width = (UiUtils.getScreenWidth() - UiUtils.dip2px(10) * 4) / 3;
        viewHolder.mBinding.tvContent.setLayoutParams(layoutParams);
        // Positions 4 and 5 share a background but differ in text colour. Positions above 5 match
        // no case and keep their existing colours.
        switch (position){
            case 0:
                viewHolder.mBinding.tvContent.setBackgroundColor(AppUtils.getColor(R.color.colorFFF0F5));
                viewHolder.mBinding.tvContent.setTextColor(AppUtils.getColor(R.color.colorE27298));
                break;
            case 1:
                viewHolder.mBinding.tvContent.setBackgroundColor(AppUtils.getColor(R.color.colorF6EEEB));
                viewHolder.mBinding.tvContent.setTextColor(AppUtils.getColor(R.color.colorD1A180));
                break;
            case 2:
                viewHolder.mBinding.tvContent.setBackgroundColor(AppUtils.getColor(R.color.colorEEF4FF));
                viewHolder.mBinding.tvContent.setTextColor(AppUtils.getColor(R.color.color73C5F4));
                break;
            case 3:
                viewHolder.mBinding.tvContent.setBackgroundColor(AppUtils.getColor(R.color.colorE5E6FA));
                viewHolder.mBinding.tvContent.setTextColor(AppUtils.getColor(R.color.color72C3FD));
                break;
            case 4:
                viewHolder.mBinding.tvContent.setBackgroundColor(AppUtils.getColor(R.color.colorF3F7F8));
                viewHolder.mBinding.tvContent.setTextColor(AppUtils.getColor(R.color.color3D8698));
                break;
            case 5:
                viewHolder.mBinding.tvContent.setBackgroundColor(AppUtils.getColor(R.color.colorF3F7F8));
                viewHolder.mBinding.tvContent.setTextColor(AppUtils.getColor(R.color.color951C17));
                break;
        }
    }
}
