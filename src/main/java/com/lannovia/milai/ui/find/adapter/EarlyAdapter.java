/*
 * Binds ListBean entries into RecyclerView rows that show a picture, title, user count, tags and
 * price state. BaseRecyclerAdapter supplies mDatas and calls onBindMyViewHolder.
 * onCreateViewHolder returns a bare holder wrapping emptyLayout when viewType is 0, and an
 * inflated item_find_early row otherwise. setEmptyLayout must therefore be called before that
 * empty type is first created.
 */
package com.lannovia.milai.ui.find.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.find.ListBean;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class EarlyAdapter extends BaseRecyclerAdapter<ListBean> {
    private View emptyLayout;

    public EarlyAdapter(List<ListBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            ListBean listBean = mDatas.get(position);
            ImageManager.loadUrlImage(viewHolder.imageKitlist, listBean.getPicture());
            // The use count is placed in front of a fixed suffix.
            viewHolder.tvKitlistNum.setText(listBean.getUse_total() + "人在使用");
            viewHolder.tvKitlistPrice.setText(listBean.getPrice());
            viewHolder.tvKitlistTitle.setText(listBean.getTitle());
            // A recycled holder still holds the chips from its previous item, so the flow layout
            // is cleared before the current tags are added. Each tag gets its own inflated
            // flow_label_kit TextView. It is inflated with attachToRoot false so it takes the flow
            // layout's params, then added explicitly.
            viewHolder.flowKitilist.removeAllViews();
            for (String s : listBean.getTag()) {
                TextView textView = (TextView) LayoutInflater.from(MyApplication.getContext())
                        .inflate(R.layout.flow_label_kit, viewHolder.flowKitilist, false);
                textView.setText(s);
                viewHolder.flowKitilist.addView(textView);
            }
            // Members and buyers see no price at all. Otherwise a price string of exactly "0"
            // shows the free label and hides price and text. For example, is_member "0", is_buy
            // "0" and price "0" give free VISIBLE, price GONE and text GONE, while price "9.9"
            // gives the reverse. Flags and price are compared as strings and must be non-null.
            if (listBean.getIs_member().equals("1")
                    || listBean.getIs_buy().equals("1")) {
                viewHolder.free.setVisibility(View.GONE);
                viewHolder.tvKitlistPrice.setVisibility(View.GONE);
                viewHolder.text.setVisibility(View.GONE);
            } else {
                viewHolder.free.setVisibility(listBean.getPrice().equals("0")
                        ? View.VISIBLE : View.GONE);
                viewHolder.tvKitlistPrice.setVisibility(listBean.getPrice().equals("0")
                        ? View.GONE : View.VISIBLE);
                viewHolder.text.setVisibility(listBean.getPrice().equals("0")
                        ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(emptyLayout) {
            };
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_find_early, parent, false);
        return new ViewHolder(view);
    }

    public void setEmptyLayout(View emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView imageKitlist;
        TextView tvKitlistTitle;
        TextView tvKitlistNum;
        TextView tvKitlistPrice;
        FlowLayout flowKitilist;
        TextView text;
        TextView free;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
