/*
 * Shows image materials in a RecyclerView, one RoundImageView per row loaded from the item's URL
 * through ImageManager. Rows of view type 0 show the caller's empty layout instead. There is no
 * sliding menu or copy listener here.
 */
package com.lannovia.milai.ui.mine.promotion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.MaterialBean;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.RoundImageView;

import java.util.List;

public class ImageAdapter extends BaseRecyclerAdapter<MaterialBean> {

    private View emptyLayout;

    public ImageAdapter(List<MaterialBean> mDatas) {
        super(mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets a bare holder around emptyLayout, so setEmptyLayout must be called before
        // such a row appears. Binding ignores that holder.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(emptyLayout) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Loads the item's getUrl into the row's image each time the holder is bound, so a
            // recycled holder shows the new position's picture.
            ImageManager.loadUrlImage(viewHolder.ivImage, mDatas.get(position).getUrl());
        }
    }


    public void setEmptyLayout(View emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills ivImage through the ImageAdapter binding class, and binding throws if the
            // layout lacks it.
            ButterKnife.bind(this, itemView);
        }
    }
}
