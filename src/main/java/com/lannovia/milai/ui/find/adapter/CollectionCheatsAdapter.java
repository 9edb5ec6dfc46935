/*
 * Shows TopicDetailsBean.CheatsBean items as rows with an image, title, usage count and up to two
 * tag labels in a flow layout. onCreateViewHolder always inflates the same row layout, so
 * onBindMyViewHolder casts every holder without a type check. Each bind rebuilds the tag labels
 * from scratch and hides the price views.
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
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.find.TopicDetailsBean;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class CollectionCheatsAdapter extends BaseRecyclerAdapter<TopicDetailsBean.CheatsBean> {
    public CollectionCheatsAdapter(List<TopicDetailsBean.CheatsBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
            TopicDetailsBean.CheatsBean listBean = mDatas.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            ImageManager.loadUrlImage(viewHolder.imageKitlist, listBean.getPicture());
            viewHolder.tvKitlistTitle.setText(listBean.getTitle());
            // use_total is joined to the fixed suffix by string concatenation; a total of 12 gives
            // "12人在使用".
            viewHolder.tvKitlistNum.setText(listBean.getUse_total() + "人在使用");
            // A recycled row still holds the previous item's labels, so they are removed before
            // new ones are added.
            viewHolder.flowKitilist.removeAllViews();
            // show at most two tags
            for (int i = 0; i < listBean.getTag().size() ; i++) {
                // Each label is inflated from the application context without attaching, then
                // added to the flow layout one at a time.
                TextView tv = (TextView) LayoutInflater.from(MyApplication.getContext()).
                        inflate(R.layout.flow_label_hotkit, viewHolder.flowKitilist, false);
                tv.setText(listBean.getTag().get(i));
                viewHolder.flowKitilist.addView(tv);
                // Breaking after index 1 caps the labels at two. Five tags yield labels for tags 0
                // and 1 only; a single tag yields one label; an empty list yields none.
                if ( i == 1) {
                    break;
                }
            }
        // Price views are hidden for every item, so no price shows in this list.
        viewHolder.tvKitlistPrice.setVisibility(View.GONE);
        viewHolder.text.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_find_early, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_kitlist)
        RoundImageView imageKitlist;
        @BindView(R.id.free)
        TextView free;
        @BindView(R.id.tv_kitlist_title)
        TextView tvKitlistTitle;
        @BindView(R.id.view_cheats)
        View viewCheats;
        @BindView(R.id.tv_kitlist_num)
        TextView tvKitlistNum;
        @BindView(R.id.tv_kitlist_price)
        TextView tvKitlistPrice;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.flow_kitilist)
        FlowLayout flowKitilist;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
