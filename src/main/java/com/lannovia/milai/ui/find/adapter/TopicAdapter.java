/*
 * Shows special topics from HomeBean.HotBean in a RecyclerView, where the first card is drawn at
 * full size and every later card is shrunk by SCALE. Each bind resizes the card container from
 * DisplayUtils' item width and height for the stored context. It then fills the title,
 * description, tag, price and picture, and hides the price for members or buyers. The context
 * comes from the constructor and is needed for both creating and sizing rows.
 */
package com.lannovia.milai.ui.find.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.find.HomeBean;
import com.lannovia.milai.utils.gallery.CollectionsUtils;
import com.lannovia.milai.utils.gallery.DisplayUtils;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.RoundImageView;

import java.util.List;

public class TopicAdapter extends BaseRecyclerAdapter<HomeBean.HotBean.SpecialTopicArrBean> {
    /**
     * Size factor for cards after the first: later cards are 85% of the first card's width and
     * height.
     */
    private static final float SCALE = 0.85f;
    private Context context;

    public TopicAdapter(Context context, List<HomeBean.HotBean.SpecialTopicArrBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Returning early leaves the holder showing whatever it showed before.
        if(context == null||viewHolder ==null||CollectionsUtils.isEmptyList(mDatas)){
            return;
        }
        ViewGroup.MarginLayoutParams params;
        // The container's layout params must be MarginLayoutParams, which depends on the parent it
        // sits in; any other type fails the cast.
        params = (ViewGroup.MarginLayoutParams) viewHolder.relativeLayout.getLayoutParams();
        // Both branches call setLayoutParams because a recycled holder may move between position 0
        // and later positions and must be resized each time. With an item width of 400 px, card 0
        // is 400 wide and the others are (int)(400 * 0.85) = 340. The cast truncates, so a width
        // of 333 gives 283.
        if (position==0) {
            params.width = DisplayUtils.getItemWidth(context);
            params.height = DisplayUtils.getItemHeight(context);
            viewHolder.relativeLayout.setLayoutParams(params);
        } else {
            params.width = (int) (DisplayUtils.getItemWidth(context) * SCALE);
            params.height = (int) (DisplayUtils.getItemHeight(context) * SCALE);
            viewHolder.relativeLayout.setLayoutParams(params);
        }
        HomeBean.HotBean.SpecialTopicArrBean SpecialTopicArrBean = mDatas.get(position);
        viewHolder.tvTitle.setText(SpecialTopicArrBean.getTitle());
        viewHolder.tvDesc.setText(SpecialTopicArrBean.getDesc());
        viewHolder.tvTag.setText(SpecialTopicArrBean.getTag());
        viewHolder.tvPrice.setText(SpecialTopicArrBean.getPrice());
        ImageManager.loadUrlImage(viewHolder.imageTopic,SpecialTopicArrBean.getPicture());

        // There is no free label here: price and unit are shown whenever is_member and is_buy are
        // both other than "1", even when the price is "0".
        if (SpecialTopicArrBean.getIs_member().equals("1")||SpecialTopicArrBean.getIs_buy().equals("1")){
            viewHolder.tvPrice.setVisibility(View.GONE);
            viewHolder.tvTopicUnit.setVisibility(View.GONE);
        }else {
            viewHolder.tvPrice.setVisibility(View.VISIBLE);
            viewHolder.tvTopicUnit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(context == null){
            return null;
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_find_find_topic, viewGroup, false);
        return new ViewHolder(inflate);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_topic_title)
        TextView tvTitle;
        @BindView(R.id.tv_topic_desc)
        TextView tvDesc;
        @BindView(R.id.tv_topic_price)
        TextView tvPrice;
        @BindView(R.id.tv_topic_tag)
        TextView tvTag;
        @BindView(R.id.image_topic)
        RoundImageView imageTopic;
        @BindView(R.id.tv_topic_unit)
        TextView tvTopicUnit;
        @BindView(R.id.rlv_topics)
        RelativeLayout relativeLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
