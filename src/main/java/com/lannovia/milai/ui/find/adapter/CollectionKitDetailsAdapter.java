/*
 * Shows TopicDetailsBean.KitBean items as rows with an image, title, usage count and one label per
 * tag in a flow layout. Each bind hides the price views and rebuilds the labels. Only the holder
 * type made in onCreateViewHolder reaches onBindMyViewHolder, so the cast there holds.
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

public class CollectionKitDetailsAdapter extends BaseRecyclerAdapter<TopicDetailsBean.KitBean> {
    /**
     * The raw List is passed straight to the base adapter. Its elements are read back as KitBean,
     * so a list holding other objects fails with ClassCastException at bind time.
     */
    public CollectionKitDetailsAdapter(List datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicDetailsBean.KitBean listBean = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageManager.loadUrlImage(viewHolder.imageEarly, listBean.getPicture());

        viewHolder.tvCheastListTitle.setText(listBean.getTitle());
        viewHolder.tvCheatsListNum.setText(listBean.getUse_total()+"人在 使用");
        // Price and its label are hidden on every bind, so no row of this list shows a price.
        viewHolder.tvCheatsListPrice.setVisibility(View.GONE);
        viewHolder.textParenting.setVisibility(View.GONE);
        // Labels left by the item previously bound to this recycled row are removed first.
        viewHolder.flowCheatsList.removeAllViews();
        // There is no cap on labels: a kit with four tags gets four labels, and an empty tag list
        // leaves the flow layout empty. getTag() must not be null.
        for (String hotKit : listBean.getTag()) {
            // Inflated without attaching, so the label is added exactly once by addView below.
            TextView tv = (TextView) LayoutInflater.from(MyApplication.getContext()).
                    inflate(R.layout.flow_label_cheats, viewHolder.flowCheatsList, false);
            tv.setText(hotKit);
            viewHolder.flowCheatsList.addView(tv);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_find_parenting, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_early)
        RoundImageView imageEarly;
        @BindView(R.id.free)
        TextView free;
        @BindView(R.id.tv_cheastList_title)
        TextView tvCheastListTitle;
        @BindView(R.id.flow_cheatsList)
        FlowLayout flowCheatsList;
        @BindView(R.id.tv_cheatsList_num)
        TextView tvCheatsListNum;
        @BindView(R.id.tv_cheatsList_price)
        TextView tvCheatsListPrice;
        @BindView(R.id.text_parenting)
        TextView textParenting;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
