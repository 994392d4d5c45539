/*
 * Binds online chapters to rows of the shared chapter layout. Each row is labelled as paid or
 * free, and the chosen chapter is shown bold in the primary color. When built for the reader, each
 * row's selected state follows the night-mode setting in ReadConfig, so selector-based colors and
 * drawables can switch with it.
 */
package com.norralor.loulanreader.ui.reader.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.log.QLog;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemChapterBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.db.entity.OnlineChapter;
import com.norralor.loulanreader.ui.reader.ReadConfig;

import java.util.List;

public class OnlineChapterAdapter extends SingleAdapter<OnlineChapter, ItemChapterBinding> {

    /**
     * -1 means no chapter is chosen until setSelectChapter is called, because rows are matched to
     * it by equal chapter number.
     */
    private int mSelectChapterNo = -1;
    /**
     * True for the reader screen; the one-argument constructor keeps it true.
     */
    private boolean mReading = true;


    public OnlineChapterAdapter(Context context) {
        super(context);
        mReading = true;
    }

    public OnlineChapterAdapter(Context context, boolean reading) {
        super(context);
        mReading = reading;
    }

    @Override
    protected ViewHolder<ItemChapterBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemChapterBinding.bind(getItemView(parent, R.layout.item_chapter)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemChapterBinding> holder, int position, List<Object> payloads) {
        // Logs each bound chapter name at error level, once per bind.
        QLog.e("TAG", mData.get(position).getChapter().getChapterName());

        holder.mBinding.tvChapter.setText(mData.get(position).getChapter().getChapterName());
        // The "vip" label shows only when the chapter needs buying and the account is not VIP;
        // every other case gets the free label.
        holder.mBinding.tvPrice.setText(mData.get(position).getNeedBuy() && !AccountManager.getInstance().isVip() ? "vip" : "免费");
        if (mData.get(position).getChapter().getChapterNo() == mSelectChapterNo) {
            holder.mBinding.tvChapter.setTextColor(AppUtils.getColor(R.color.colorPrimary));
            holder.mBinding.tvChapter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // Rows that are not chosen use a color state list, so their text color can follow the
            // selected state set below.
            holder.mBinding.tvChapter.setTextColor(AppUtils.getColorStateList(R.color.selector_read_chapter_text_color));
            holder.mBinding.tvChapter.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Outside reading mode, the row's selected state is left as it was.
        if(mReading){
            holder.itemView.setSelected(ReadConfig.getNightMode());
        }
    }

    public void setSelectChapter(int chapterNo) {
        mSelectChapterNo = chapterNo;
        notifyDataSetChanged();
    }
}
