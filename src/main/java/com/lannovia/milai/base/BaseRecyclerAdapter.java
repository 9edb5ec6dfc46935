/*
 * Supplies item count, view type and binding for a RecyclerView list, with a single placeholder
 * row when empty mode is on and the list is null or empty. Subclasses create holders for both view
 * types and fill item rows in onBindMyViewHolder. The base class attaches the optional click
 * listener to each bound item row.
 */
package com.lannovia.milai.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * RecyclerView适配器基类：数据为空且setLoadEmpty(true)时显示一行空布局（viewType 0）
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_EMPTY = 0, TYPE_ITEM = 1;

    /**
     * Held by reference, so changes the caller makes to the same list show up after a notify call.
     */
    protected List<T> mDatas;
    private boolean loadEmpty;
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    private boolean isEmptyRow() {
        // Example: loadEmpty true with 0 items gives count 1 and type 0; with 3 items, count 3 and
        // type 1 for each row; loadEmpty false with null data gives count 0.
        return loadEmpty && (mDatas == null || mDatas.isEmpty());
    }

    @Override
    public int getItemCount() {
        if (isEmptyRow()) {
            return 1;
        }
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type does not depend on position: either the lone row is the placeholder, or every
        // row is an item row.
        return isEmptyRow() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (isEmptyRow()) {
            // The placeholder row gets no subclass binding and no click listener.
            return;
        }
        onBindMyViewHolder(holder, position);
        // The listener is set on each bind, so one set after rows are shown only applies once they
        // are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position, mDatas.get(position));
                }
            });
        }
    }

    protected abstract void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position);

    public void setLoadEmpty(boolean loadEmpty) {
        this.loadEmpty = loadEmpty;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T t);
    }
}
