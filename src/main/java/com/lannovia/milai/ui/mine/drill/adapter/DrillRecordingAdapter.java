/*
 * Lists exchange records, one item_drill_recording row per ExchangeRecordBean in mDatas. Each row
 * gets its image by URL through ImageManager, plus title, introduction, price with the unit suffix
 * and a two-way status label. View type 0 produces a holder around the view given to setEmptyView,
 * and binding skips that holder through the instanceof check.
 */
package com.lannovia.milai.ui.mine.drill.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.ExchangeRecordBean;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.RoundImageView;

import java.util.List;

/**
 * 兑换记录
 */
public class DrillRecordingAdapter extends BaseRecyclerAdapter<ExchangeRecordBean> {

    /**
     * Null until setEmptyView runs; a type-0 holder built from null would throw in the
     * RecyclerView.ViewHolder constructor.
     */
    private View emptyView;

    public DrillRecordingAdapter(List<ExchangeRecordBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ExchangeRecordBean bean = mDatas.get(position);
            // Status "1" shows 已发货; every other value, including null or an unexpected code, falls
            // to 处理中. Price 120 shows "120米来钻".
            ImageManager.loadUrlImage(((ViewHolder) holder).ivImage, bean.getImage());
            ((ViewHolder) holder).tvTitle.setText(bean.getTitle());
            ((ViewHolder) holder).tvIntroduction.setText(bean.getIntroduction());
            ((ViewHolder) holder).tvPrice.setText(bean.getPrice() + "米来钻");
            // 1 已发货 2 处理中
            ((ViewHolder) holder).tvStatus.setText("1".equals(bean.getStatus()) ? "已发货" : "处理中");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 wraps the single emptyView instead of inflating a row.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        // The row is inflated against parent for layout params but not attached, since
        // RecyclerView adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drill_recording, parent, false);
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
        @BindView(R.id.tv_introduction)
        TextView tvIntroduction;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
