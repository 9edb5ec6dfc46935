/*
 * Shows TopicDetailsBean.KitBean items as rows with an image, title and first tag. Every row is
 * inflated from one layout. onBindMyViewHolder casts each holder directly, because no other holder
 * type is created here.
 */
package com.lannovia.milai.ui.find.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.find.TopicDetailsBean;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.RoundImageView;

import java.util.List;

public class CollectionKitAdapter extends BaseRecyclerAdapter<TopicDetailsBean.KitBean> {
    public CollectionKitAdapter(List<TopicDetailsBean.KitBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getTag() must return a non-null list, since its size is read below.
        TopicDetailsBean.KitBean kitBean = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageManager.loadUrlImage(viewHolder.imageCollectionKit, kitBean.getPicture());
        viewHolder.tvCollectionTitle.setText(kitBean.getTitle());
        // With an empty tag list the tag view is cleared, so a recycled row does not keep the previous
        // item's tag.
        if (kitBean.getTag().size() > 0) {
            // Only the first tag is shown, with a hash prefix: tags ["sleep", "diet"] show
            // "#sleep".
            viewHolder.tvCollectionTag.setText("#" + kitBean.getTag().get(0));
        } else {
            viewHolder.tvCollectionTag.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached, leaving
        // attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collectionkit, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_collection_kit)
        RoundImageView imageCollectionKit;
        @BindView(R.id.tv_collection_title)
        TextView tvCollectionTitle;
        @BindView(R.id.tv_collection_tag)
        TextView tvCollectionTag;

        public ViewHolder(View itemView) {
            super(itemView);
            // The three fields are null until this bind runs, so it must precede any use of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
