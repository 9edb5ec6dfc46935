/*
 * Shows a list of TopicBean items as rows with an image, first tag, title, description and price,
 * plus an optional placeholder view. onCreateViewHolder returns the placeholder for view type 0
 * and an inflated collection row for any other type. onBindMyViewHolder fills only real rows, and
 * hides the price for members, free items and bought items. setEmptyLayout must be called before a
 * type-0 holder is requested, because that holder wraps whatever emptyLayout holds at that moment.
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
import com.lannovia.milai.model.bean.find.TopicBean;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.RoundImageView;

import java.util.List;

public class CollectionAdapter extends BaseRecyclerAdapter<TopicBean> {
    /**
     * Placeholder row supplied by the caller, wrapped as-is by each type-0 holder.
     */
    private View emptyLayout;

    public CollectionAdapter(List<TopicBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
         // The placeholder holder is not a ViewHolder, so binding leaves it untouched.
         if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
             // Both price views are made visible again on every bind, because the check below may
             // have hidden them for an earlier item shown in this recycled row.
             viewHolder.tvCollectionPrice.setVisibility(View.VISIBLE);
             viewHolder.text.setVisibility(View.VISIBLE);
             TopicBean topicBean = mDatas.get(position);
             ImageManager.loadUrlImage(viewHolder.imageCollection, topicBean.getPicture());
             // Only the first tag is shown. With no tags the tag view is cleared, so a
             // recycled row does not keep the previous item's tag text.
             if (topicBean.getTag().size() > 0) {
                 viewHolder.tvCollectionTag.setText(topicBean.getTag().get(0));
             } else {
                 viewHolder.tvCollectionTag.setText("");
             }
             viewHolder.tvCollectionTitle.setText(topicBean.getTitle());
             viewHolder.tvCollectionDesc.setText(topicBean.getDesc());
             viewHolder.tvCollectionPrice.setText(topicBean.getPrice());
             // members, free items and purchased items show no price
             if (topicBean.getIs_member().equals("1") || topicBean.getPrice().equals("0") || topicBean.getIs_buy().equals("1") ) {
                 // Any one of the three conditions suffices: is_member "0", price "0", is_buy "0"
                 // still hides the price because the price is "0". The comparisons are exact
                 // string matches, so a price of "0.00" stays visible, and each getter must return
                 // non-null.
                 viewHolder.tvCollectionPrice.setVisibility(View.GONE);
                 viewHolder.text.setVisibility(View.GONE);
             }
         }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 0 is the empty placeholder
        if (viewType == 0) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. It wraps
            // emptyLayout with no field binding.
            return new RecyclerView.ViewHolder(emptyLayout) {};
        }
        // The row takes its layout params from parent but is not attached (false), leaving
        // attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_find_collection, parent, false);
        return new ViewHolder(view);
    }

    public void setEmptyLayout(View emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_collection)
        RoundImageView imageCollection;
        @BindView(R.id.tv_collection_tag)
        TextView tvCollectionTag;
        @BindView(R.id.tv_collection_title)
        TextView tvCollectionTitle;
        @BindView(R.id.tv_collection_desc)
        TextView tvCollectionDesc;
        @BindView(R.id.tv_collection_price)
        TextView tvCollectionPrice;
        @BindView(R.id.tv_rmb)
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
