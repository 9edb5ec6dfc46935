/*
 * Shows coupons in a RecyclerView, where each row is a sliding view with a delete area. Binding
 * fills price, description and validity text from the coupon at that position. Row clicks and
 * delete clicks go, with that position, to one listener set from outside. Every row's sliding view
 * reports back to this adapter, which tracks one open menu in mMenu and closes it when a different
 * row is touched or after a delete click.
 */
package com.lannovia.milai.ui.mine.coupon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.CouponBean;
import com.lannovia.milai.utils.ViewUtil;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;

import java.util.List;

public class CouponAdapter extends BaseRecyclerAdapter<CouponBean> implements SlidingButtonView.IonSlidingButtonListener {
    /**
     * The sliding view whose menu was last reported open, or null when none is tracked. It is
     * shared by all rows of this adapter.
     */
    private SlidingButtonView mMenu = null;
    /**
     * Receives item and delete clicks. Clicks are ignored while it is null.
     */
    private IonSlidingViewClickListener slidingViewClickListener;

    public CouponAdapter(List<CouponBean> dataList) {
        super(dataList);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // mDatas is the list held by the base adapter. The position is final so each click
        // listener reports the position this row was bound with.
        final CouponBean couponBean = this.mDatas.get(position);
        ((ViewHolder) holder).tvCouponPrice.setText(couponBean.getPrice());
        ((ViewHolder) holder).tvCouponDate.setText(couponBean.getValidity_period());
        ((ViewHolder) holder).tvCouponDeduction.setText(couponBean.getDesc());
        ((ViewHolder) holder).rlvCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (slidingViewClickListener != null) {
                    slidingViewClickListener.onItemClick(view, position);
                }
            }
        });
        ((ViewHolder) holder).rlvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is closed only when a listener exists. closeMenu dereferences mMenu, so
                // a tracked open menu is expected here.
                if (slidingViewClickListener != null) {
                    slidingViewClickListener.onDeleteBtnClick(view, position);
                    closeMenu();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent supplies layout params. attachToRoot is false because RecyclerView
        // adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(itemView);
    }

    public void setSlidingViewClickListener(IonSlidingViewClickListener slidingViewClickListener) {
        this.slidingViewClickListener = slidingViewClickListener;
    }

    // 删除菜单打开信息接收
    @Override
    public void onMenuIsOpen(View view) {
        // Called by a row's SlidingButtonView when its menu opens. The cast expects the reporting
        // view to be a SlidingButtonView.
        mMenu = (SlidingButtonView) view;
    }

    // 滑动或者点击了Item监听
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A press or drag on any row closes another row's open menu; touching the open row leaves
        // it open. For example, with row A open, touching row B closes A and sets mMenu to null.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * Closes the tracked menu and forgets it. mMenu must be non-null, so callers check menuIsOpen
     * first where it may be unset.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Reports whether a menu is tracked as open. The result is a boxed Boolean that is never null.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_price)
        TextView tvCouponPrice;
        @BindView(R.id.tv_coupon_deduction)
        TextView tvCouponDeduction;
        @BindView(R.id.tv_coupon_date)
        TextView tvCouponDate;
        @BindView(R.id.rlv_coupon)
        RelativeLayout rlvCoupon;
        @BindView(R.id.relative_delete)
        RelativeLayout rlvDelete;
        @BindView(R.id.sliding)
        SlidingButtonView sliding;


        /**
         * Binds the fields and registers the adapter as this row's sliding listener. It then sets
         * the main content's width to the screen width, and turns sliding off with
         * setSlide(false).
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            sliding.setSlidingButtonListener(CouponAdapter.this);
            ViewGroup.LayoutParams layoutParams = rlvCoupon.getLayoutParams();
            layoutParams.width = ViewUtil.getScreenWidth(MyApplication.getContext());
            rlvCoupon.setLayoutParams(layoutParams);
            sliding.setSlide(false);
        }
    }
}
