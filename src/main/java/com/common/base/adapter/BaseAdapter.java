/*
 * Provides a RecyclerView adapter base that keeps its rows in mData and reports each change with a
 * matching notify call. Subclasses build holders in createDataViewHolder and fill them in
 * bindData. onCreateViewHolder wires every row's click to the shared OnItemClickListener, which
 * receives the whole list and the clicked position. The setData overloads replace, append or
 * insert rows.
 */
package com.common.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.common.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类适配器
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected List<T> mData = new ArrayList<>();
    /**
     * mNewData is not touched here; BaseDiffAdapter uses it as a buffer of pending items.
     */
    protected List<T> mNewData = new ArrayList<>();
    protected Context mContext;
    protected OnItemClickListener<T> mItemClickListener;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = createDataViewHolder(parent, viewType);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not when the holder is created, because a
                // recycled holder may show a different row; positions at or past the end of mData
                // are ignored.
                int position = holder.getAdapterPosition();
                if (position >= mData.size()) {
                    return;
                }

                if (mItemClickListener != null) {
                    mItemClickListener.onItemClicked(mData, position);
                }
            }
        });

        return holder;
    }

    // 创建holder
    protected abstract ViewHolder createDataViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Full binds always pass null payloads, so bindData must treat null as a complete rebind.
        bindData(holder, position, null);
    }

    // 绑定数据
    protected abstract void bindData(ViewHolder holder, int position, List<Object> payloads);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    // 布局生成
    protected View getItemView(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(mContext).inflate(layoutRes, parent, false);
    }

    // 设置新数据	
    public void setData(List<T> data) {
        setData(data, true);
    }

    /**
     * With clear false the data is appended; a null or empty list still triggers a full refresh,
     * so clear true with null empties the view.
     */
    public void setData(List<T> data, boolean clear) {
        if (clear) {
            mData.clear();
        }

        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public void setData(T data) {
        mData.add(data);
        // The appended item sits at index size-1, so only that row is announced as inserted.
        notifyItemInserted(mData.size() - 1);
    }

    public void setData(T data, int index) {
        // index must lie in 0..size or ArrayList throws; a full refresh follows because every
        // later row shifts.
        mData.add(index, data);
        notifyDataSetChanged();
    }

    public void setData(T data, boolean notifyAll) {
        if (notifyAll) {
            mData.clear();
            mData.add(data);
            notifyDataSetChanged();
        } else {
            mData.add(data);
            notifyItemInserted(mData.size() - 1);
        }
    }

    /**
     * Replaces the item in place and announces one changed row; positions at or past the end are
     * ignored.
     */
    public void setDataItemChanged(T data, int position) {
        if (position >= mData.size()) {
            return;
        }
        mData.remove(position);
        mData.add(position, data);
        notifyItemChanged(position);
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Returns null for positions at or beyond the end instead of throwing.
        return mData.size() <= position ? null : mData.get(position);
    }

    public OnItemClickListener<T> getItemClickListener() {
        return mItemClickListener;
    }

    // 点击监听
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }

    // 数据清理
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
}
