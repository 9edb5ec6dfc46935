/*
 * Shows top function entries as rows with an icon, a title and a line of content, taken from the
 * beans given to the base adapter. onCreateViewHolder always inflates item_function_top, and
 * onBindMyViewHolder copies the bean at the bound position into that row's three views.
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
import com.lannovia.milai.model.bean.mine.FunctionTopBean;

import java.util.List;

public class FunctionTopAdapter extends BaseRecyclerAdapter<FunctionTopBean> {

    public FunctionTopAdapter(List<FunctionTopBean> mDatas) {
        super(mDatas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder below never returns any other holder type.
        FunctionTopViewHolder viewHolder = (FunctionTopViewHolder) holder;
        FunctionTopBean bean = mDatas.get(position);
        // getImage supplies a drawable resource id, while title and content go in as text.
        viewHolder.ivTitle.setImageResource(bean.getImage());
        viewHolder.tvTitle.setText(bean.getTitle());
        viewHolder.tvContent.setText(bean.getContent());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_function_top, parent, false);
        return new FunctionTopViewHolder(view);
    }

    /**
     * Its three views are filled by ButterKnife in the constructor, from the same row the
     * RecyclerView displays.
     */
    class FunctionTopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_title)
        ImageView ivTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public FunctionTopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
