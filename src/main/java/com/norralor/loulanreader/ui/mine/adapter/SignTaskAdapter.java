/*
 * Shows sign-in tasks as rows with icon, title, description, reward and an action button whose
 * background, text color and label depend on the task state. Each button click hands the row's
 * task to the OnTaskListener held in a field; the field is read when the click happens, so the
 * listener may be set after binding. The adapter does not change any task state itself; it only
 * reports the click.
 */
package com.norralor.loulanreader.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.adapter.SingleAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.listener.SingleListener;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ItemSignTaskBinding;
import com.norralor.loulanreader.model.dto.SignTaskDto;

import java.util.List;

/**
 * 签到任务适配器
 */
public class SignTaskAdapter extends SingleAdapter<SignTaskDto, ItemSignTaskBinding> {

    private OnTaskListener mOnTaskListener;

    public SignTaskAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemSignTaskBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemSignTaskBinding.bind(getItemView(parent, R.layout.item_sign_task)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSignTaskBinding> holder, int position, List<Object> payloads) {
        final SignTaskDto signTaskDto = mData.get(position);

        //图标
        holder.mBinding.ivIcon.setImageResource(signTaskDto.getIconResId());

        //显示
        holder.mBinding.tvTitle.setText(signTaskDto.getTitle());
        holder.mBinding.tvDesc.setText(signTaskDto.getDescrip());
        // The reward text is the affect value prefixed with a plus sign, e.g. 5 becomes "+5".
        holder.mBinding.tvReword.setText("+" + signTaskDto.getAffect());

        //设置按钮文字样式
        switch (signTaskDto.getTask()){
            //已完成
            case 1:
                // State 1 uses the finished style, 0 the complete style and 2 the reward style
                // below. Any other getTask() value matches no case, so the button keeps the
                // background, color and text it last had.
                holder.mBinding.tvComplete.setBackgroundResource(R.drawable.bg_sign_task_finished);
                holder.mBinding.tvComplete.setTextColor(AppUtils.getColor(R.color.color9F9F9F));
                holder.mBinding.tvComplete.setText("已完成");
                break;
            //去完成
            case 0:
                holder.mBinding.tvComplete.setBackgroundResource(R.drawable.bg_sign_task_complete);
                holder.mBinding.tvComplete.setTextColor(AppUtils.getColor(R.color.colorFFADDB));
                holder.mBinding.tvComplete.setText("去完成");
                break;
            //领取奖励
            case 2:
                holder.mBinding.tvComplete.setBackgroundResource(R.drawable.bg_sign_task_reword);
                holder.mBinding.tvComplete.setTextColor(AppUtils.getColor(R.color.colorWhite));
                holder.mBinding.tvComplete.setText("领取奖励");
                break;
        }

        //按钮点击
        holder.mBinding.tvComplete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Without a listener the click does nothing; the task passed is the one captured
                // when the row was bound.
                if(mOnTaskListener != null){
                    mOnTaskListener.onOperate(signTaskDto);
                }
            }
        });

    }

    public OnTaskListener getOnTaskListener() {
        return mOnTaskListener;
    }

    public void setOnTaskListener(OnTaskListener mOnTaskListener) {
        this.mOnTaskListener = mOnTaskListener;
    }

    public interface OnTaskListener{
        //任务操作
        void onOperate(SignTaskDto signTaskDto);
    }

}
