/*
 * Shows a list of kit items in a RecyclerView, one row per KitArrBeanX. onCreateViewHolder
 * inflates the kit row layout and wraps it in a ViewHolder whose fields ButterKnife fills.
 * onBindMyViewHolder then copies the picture, title, price and first tag from mDatas at the given
 * position and decides which price views to show. Rows are recycled, so every bind sets each
 * visibility explicitly instead of relying on layout defaults.
 */
package com.lannovia.milai.ui.find.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.find.HomeBean;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.RoundImageView;

import java.util.List;

public class NewKitAdapter extends BaseRecyclerAdapter<HomeBean.NewBean.KitArrBeanX> {
    public NewKitAdapter(List<HomeBean.NewBean.KitArrBeanX> datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here always returns a ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        HomeBean.NewBean.KitArrBeanX LatestTopicArrBeanX = mDatas.get(position);
        ImageManager.loadUrlImage(viewHolder.imageKit, LatestTopicArrBeanX.getPicture());
        viewHolder.tvKitTitle.setText(LatestTopicArrBeanX.getTitle());
        viewHolder.tvKitPrice.setText(LatestTopicArrBeanX.getPrice());
        // The tag view shows the first tag when the list is non-empty. A row with no tags has
        // its tag text cleared.
        if (LatestTopicArrBeanX.getTag_arr().size()>0){
            String tag = "#" + LatestTopicArrBeanX.getTag_arr().get(0);
            viewHolder.tvTag.setText(tag);
        } else {
            viewHolder.tvTag.setText("");
        }

        // Members and buyers see no price at all. Otherwise a price string of exactly "0" shows
        // the free label in place of price and unit. For example, is_member "0", is_buy "0" and
        // price "0" give free visible with price and unit gone; price "9.9" gives the reverse.
        if (LatestTopicArrBeanX.getIs_member().equals("1")||LatestTopicArrBeanX.getIs_buy().equals("1")){
            viewHolder.free.setVisibility(View.GONE);
            viewHolder.tvKitPrice.setVisibility(View.GONE);
            viewHolder.tvKitUnit.setVisibility(View.GONE);
        }else {
            viewHolder.free.setVisibility(LatestTopicArrBeanX.getPrice().equals("0")?View.VISIBLE:View.GONE);
            viewHolder.tvKitPrice.setVisibility(LatestTopicArrBeanX.getPrice().equals("0")?View.GONE:View.VISIBLE);
            viewHolder.tvKitUnit.setVisibility(LatestTopicArrBeanX.getPrice().equals("0")?View.GONE:View.VISIBLE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_find_find_kit, viewGroup, false);
        return new ViewHolder(inflate);
    }

    /**
     * Fields are package-private because ButterKnife assigns them from the binding class in the
     * same package.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_kit)
        RoundImageView imageKit;
        @BindView(R.id.view_kit)
        View viewKit;
        @BindView(R.id.tv_kit_title)
        TextView tvKitTitle;
        @BindView(R.id.tv_kit_price)
        TextView tvKitPrice;
        @BindView(R.id.free)
        TextView free;
        @BindView(R.id.tv_kit_unit)
        TextView tvKitUnit;
        @BindView(R.id.tv_tag)
        TextView tvTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
