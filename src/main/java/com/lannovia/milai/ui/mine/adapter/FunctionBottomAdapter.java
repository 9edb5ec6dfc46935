/*
 * Shows a grid or list of function entries, each an icon and a title, from the beans given to the
 * base adapter. onCreateViewHolder inflates item_function_bottom for every view type, and
 * onBindMyViewHolder copies the bean at the bound position into that row.
 */
package com.lannovia.milai.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.FunctionBottomBean;

import java.util.List;

public class FunctionBottomAdapter extends BaseRecyclerAdapter<FunctionBottomBean> {

    public FunctionBottomAdapter(List<FunctionBottomBean> mDatas) {
        super(mDatas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder below, which only ever
        // builds FunctionTopViewHolder.
        FunctionTopViewHolder viewHolder = (FunctionTopViewHolder) holder;
        FunctionBottomBean bean = mDatas.get(position);
        // getImage is used as a drawable resource id, and getTitle as the label text.
        viewHolder.ivTitle.setImageResource(bean.getImage());
        viewHolder.tvTitle.setText(bean.getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_function_bottom, parent, false);
        return new FunctionTopViewHolder(view);
    }

    /**
     * Holds the icon and title views, which ButterKnife fills from the inflated row when the
     * holder is constructed.
     */
    class FunctionTopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_title)
        ImageView ivTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public FunctionTopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
