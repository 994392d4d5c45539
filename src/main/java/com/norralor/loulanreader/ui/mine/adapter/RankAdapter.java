/*
 * Lists ranking entries as book cards with cover, title, author and description, and forwards the
 * add-to-bookcase and read buttons to an OnRankListener. The subject used for both the cover and
 * the title comes from the nested analyse object when present, otherwise from the entry itself.
 * Click handlers read the listener field when the click happens, so it can be set before or after
 * rows are bound.
 */
package com.norralor.loulanreader.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.adapter.ViewHolder;
import com.common.listener.SingleListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemRankBinding;
import com.norralor.loulanreader.model.dto.RankDto;
import com.norralor.loulanreader.ui.common.adapter.SinglePageAdapter;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

/**
 * 排行榜适配器
 */
public class RankAdapter extends SinglePageAdapter<RankDto, ItemRankBinding> {

    private OnRankListener mOnRankListener;

    /**
     * onListener goes to SinglePageAdapter and is separate from mOnRankListener, which only
     * setOnRankListener assigns.
     */
    public RankAdapter(Context context, Object onListener) {
        super(context, onListener);
    }

    @Override
    protected ViewHolder createSingleViewHolder(ViewGroup parent, int position) {
        return new ViewHolder<>(ItemRankBinding.bind(getItemView(parent, R.layout.item_rank)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemRankBinding> holder, int position, List<Object> payloads) {
        final RankDto rank = mData.get(position);

        // Example: an entry whose getAnalyse() returns an object uses that object's subject; an
        // entry with null analyse uses its own subject.
        String subject = "";
        if(rank.getAnalyse() == null){
            subject = rank.getSubject();
        }
        else{
            subject = rank.getAnalyse().getSubject();
        }

        //加载图片
        holder.mBinding.ivBookCover.setUrl(rank.getAttachurl(), subject);

        //显示数据
        holder.mBinding.tvTitle.setText(CheckUtils.getHtmlSpan(subject));
        holder.mBinding.tvAuthor.setText(rank.getAuthor());
        holder.mBinding.tvDesc.setText(CheckUtils.getHtmlSpan(rank.getContents()));

        //添加书架
        holder.mBinding.tvAddBookcase.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Without a listener the click is ignored; the rank passed is the entry captured
                // when the row was bound.
                if(mOnRankListener != null){
                    mOnRankListener.onAddBookcase(rank);
                }
            }
        });

        //阅读
        holder.mBinding.tvRead.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if(mOnRankListener != null){
                    mOnRankListener.onRead(rank);
                }
            }
        });

    }

    public OnRankListener getOnRankListener() {
        return mOnRankListener;
    }

    public void setOnRankListener(OnRankListener mOnRankListener) {
        this.mOnRankListener = mOnRankListener;
    }

    public interface OnRankListener{

        //加入书架
        void onAddBookcase(RankDto rank);
        //阅读
        void onRead(RankDto rank);

    }

}
