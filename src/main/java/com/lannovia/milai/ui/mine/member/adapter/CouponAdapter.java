/*
 * Renders CouponBean rows with at most one selected marker, and reports row taps to a single
 * listener. BaseRecyclerAdapter holds mDatas and calls onBindMyViewHolder. onCreateViewHolder
 * returns the caller-supplied empty view for view type 0 and a CouponViewHolder otherwise.
 * selPosition is the shared state: setSelect changes it and refreshes every row, so only the
 * matching index shows ivSelect.
 */
package com.lannovia.milai.ui.mine.member.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.CouponBean;
import com.lannovia.milai.utils.ViewUtil;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;

import java.util.List;

public class CouponAdapter extends BaseRecyclerAdapter<CouponBean> {

    /**
     * Integer.MAX_VALUE never equals a real index, so no row is marked until setSelect is called.
     */
    private int selPosition = Integer.MAX_VALUE;

    public CouponAdapter(List<CouponBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Placeholder holders for the empty view are skipped; only coupon rows get data.
        if (holder instanceof CouponViewHolder) {
            CouponViewHolder viewHolder = (CouponViewHolder) holder;
            CouponBean couponBean = mDatas.get(position);
            // Example: after setSelect(2), row 2 shows ivSelect, and rows 0, 1 and 3 hide it with
            // GONE.
            viewHolder.ivSelect.setVisibility(selPosition == position ? View.VISIBLE : View.GONE);
            viewHolder.tvCouponPrice.setText(couponBean.getPrice());
            viewHolder.tvCouponDeduction.setText(couponBean.getDesc());
            viewHolder.tvCouponDate.setText(couponBean.getValidity_period());

            // The listener captures the bind-time position, which is the index the activity reads
            // from its list. Each bind replaces the previous listener.
            viewHolder.rlvCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before setOnItemListener has been called are ignored.
                    if (onItemListener != null) {
                        onItemListener.onItemClick(position);
                    }
                }
            });
        }
    }

    public void setSelect(int position) {
        selPosition = position;
        // Refreshes all rows, because the previously marked row also has to hide its ivSelect.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 0 is the empty placeholder
        if (viewType == 0) {
            // emptyView must have been set through setEmptyView, since RecyclerView.ViewHolder
            // rejects a null itemView with IllegalArgumentException.
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sliding)
        SlidingButtonView sliding;
        @BindView(R.id.rlv_coupon)
        RelativeLayout rlvCoupon;
        @BindView(R.id.tv_coupon_price)
        TextView tvCouponPrice;
        @BindView(R.id.tv_coupon_deduction)
        TextView tvCouponDeduction;
        @BindView(R.id.tv_coupon_date)
        TextView tvCouponDate;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The content layout is stretched to the full screen width, and sliding is switched
            // off on the SlidingButtonView.
            ViewGroup.LayoutParams params = rlvCoupon.getLayoutParams();
            params.width = ViewUtil.getScreenWidth(MyApplication.getContext());
            rlvCoupon.setLayoutParams(params);
            sliding.setSlide(false);
        }
    }

    private View emptyView;

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onItemClick(int position);
    }
}
