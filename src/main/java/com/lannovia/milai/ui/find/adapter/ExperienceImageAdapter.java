/*
 * Shows a list of image URLs, one ImageView per item, each loaded through ImageManager. The share
 * flag only changes the item height.
 */
package com.lannovia.milai.ui.find.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.utils.ViewUtil;
import com.lannovia.milai.utils.imageload.ImageManager;

import java.util.List;

/**
 * 攻略图片（三列）：isShare为true时是分享卡片里的小图
 */
public class ExperienceImageAdapter extends BaseRecyclerAdapter<String> {

    private boolean isShare;

    public ExperienceImageAdapter(List<String> urls, boolean isShare) {
        super(urls);
        this.isShare = isShare;
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts itemView straight to ImageView, so the root of item_experience_image must be an
        // ImageView or binding throws ClassCastException.
        ImageManager.loadUrlImage((ImageView) holder.itemView, mDatas.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_experience_image, parent, false);
        if (isShare) {
            // In share mode, each item's height is set to 70 dp converted to pixels. Otherwise the
            // layout's own height stays.
            view.getLayoutParams().height = ViewUtil.dip2px2(70);
        }
        // The holder needs no fields because the root view is the image. The empty anonymous
        // subclass exists because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
