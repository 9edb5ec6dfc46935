/*
 * Lists exchangeable goods, one item_drill_exchange row per ExchangeBean in mDatas. Each row shows
 * an image loaded by URL through ImageManager, plus the title, the description, a price with the
 * unit appended and a stock count. View type 0 instead wraps the view from setEmptyView. The
 * instanceof check in binding keeps that empty holder from being filled.
 */
package com.lannovia.milai.ui.mine.drill.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.ExchangeBean;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.RoundImageView;

import java.util.List;

/**
 * 米来钻兑换商品
 */
public class DrillExchangeAdapter extends BaseRecyclerAdapter<ExchangeBean> {

    /**
     * Used only to obtain the LayoutInflater in onCreateViewHolder; rows are inflated from this
     * context, not from the parent's.
     */
    private Context mContext;
    /**
     * Null until setEmptyView is called; a type-0 holder created before that would fail, because
     * RecyclerView.ViewHolder rejects a null item view.
     */
    private View emptyView;

    public DrillExchangeAdapter(List<ExchangeBean> datas, Context context) {
        super(datas);
        mContext = context;
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips the anonymous empty holder, which has none of these fields.
        if (holder instanceof ViewHolder) {
            ExchangeBean bean = mDatas.get(position);
            // Price and stock are joined into text, e.g. price 30 and quantity 5 show "30米来钻" and
            // "库存5"; a null getter result would print "null".
            ImageManager.loadUrlImage(((ViewHolder) holder).ivImage, bean.getImage());
            ((ViewHolder) holder).tvTitle.setText(bean.getTitle());
            ((ViewHolder) holder).tvDesc.setText(bean.getDesc());
            ((ViewHolder) holder).tvPrice.setText(bean.getPrice() + "米来钻");
            ((ViewHolder) holder).tvQuantity.setText("库存" + bean.getQuantity());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 reuses the one emptyView instance rather than inflating a layout.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        // attachToRoot is false, so the row takes parent's layout params but is added by
        // RecyclerView, not here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_drill_exchange, parent, false);
        return new ViewHolder(view);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        RoundImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_quantity)
        TextView tvQuantity;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
