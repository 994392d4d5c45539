/*
 * Supplies item views to a FlowView without recycling. On each rebuild it asks onCreateViewHolder
 * for a new holder per position, wires the item click, then calls onBindViewHolder. The adapter
 * keeps its own item list and a link to one FlowView, set through attach by FlowView.setAdapter,
 * so that setData and notifyChanged can rebuild it.
 */
package com.norralor.loulanreader.widget.flowview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a FlowView. Every data change rebuilds all item views of the attached FlowView.
 *
 * @param <T>  item type
 * @param <VB> binding of one item view
 */
public abstract class FlowAdapter<T, VB extends ViewBinding> {
    protected Context mContext;
    /**
     * Owned by the adapter: setData copies the given items in, so later changes to the caller's
     * list do not show.
     */
    protected List<T> mData = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;
    private FlowView mFlowView;

    public FlowAdapter(Context context) {
        mContext = context;
    }

    public abstract FlowView.ViewHolder<VB> onCreateViewHolder(FlowView parent);

    /**
     * Binds the item at position. Clicks on the item view are already wired to the
     * OnItemClickListener; a subclass may replace that by setting its own click listener.
     */
    public void onBindViewHolder(FlowView.ViewHolder<VB> holder, int position) {
    }

    public int getCount() {
        return mData.size();
    }

    /**
     * Replaces the items (null clears them) and rebuilds the attached FlowView.
     */
    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Does nothing until a FlowView has the adapter; setAdapter then shows the items.
        notifyChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<T> getData() {
        // Changes made through the returned list appear only after notifyChanged.
        return mData;
    }

    /**
     * Rebuilds the item views of the attached FlowView, e.g. after items were changed in place.
     */
    public void notifyChanged() {
        if (mFlowView != null) {
            mFlowView.rebuild();
        }
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * The listener is read at click time, so it may be set after the data.
     */
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    protected View getItemView(ViewGroup parent, @LayoutRes int layout) {
        // Passing the parent with attachToRoot false lets the parent build the layout params,
        // keeping XML margins, without adding the view.
        return LayoutInflater.from(mContext).inflate(layout, parent, false);
    }

    void attach(FlowView flowView) {
        mFlowView = flowView;
    }

    /**
     * Creates and binds the item view at position for the FlowView.
     */
    View createItemView(FlowView parent, final int position) {
        FlowView.ViewHolder<VB> holder = onCreateViewHolder(parent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // position is fixed when the view is made. This holds because any data change
                    // rebuilds every view, and mData is passed live.
                    mOnItemClickListener.onItemClicked(mData, position);
                }
            }
        });
        onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Gets the whole list and the index of the clicked item.
     */
    public interface OnItemClickListener<T> {
        void onItemClicked(List<T> data, int position);
    }
}
