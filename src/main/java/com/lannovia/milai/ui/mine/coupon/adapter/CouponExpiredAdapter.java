/*
 * Shows expired coupons as sliding rows with a delete area. View type 0 can also produce a
 * placeholder holder wrapping a view supplied through setEmptyView. Binding fills price,
 * description and validity text only for real coupon rows. Row and delete clicks go, with the
 * bound position, to one external listener. As in the active-coupon list, the adapter tracks one
 * open menu in mMenu and closes it when another row is touched or after a delete click.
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

public class CouponExpiredAdapter extends BaseRecyclerAdapter<CouponBean> implements SlidingButtonView.IonSlidingButtonListener {
    /**
     * The sliding row whose menu was last reported open, or null when none is tracked.
     */
    private SlidingButtonView mMenu = null;
    private IonSlidingViewClickListener slidingViewClickListener;
    /**
     * The placeholder view returned for view type 0. It must be set through setEmptyView before
     * such a holder is created.
     */
    private View emptyView;

    public CouponExpiredAdapter(List<CouponBean> dataList) {
        super(dataList);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Placeholder holders are not ViewHolder instances, so they are skipped and keep showing
        // the supplied view unchanged.
        if (holder instanceof ViewHolder) {
            // The position is captured final so the listeners below report the position this row
            // was bound with.
            final CouponBean couponBean = this.mDatas.get(position);
            ((ViewHolder) holder).tvExpiredPrice.setText(couponBean.getPrice());
            ((ViewHolder) holder).tvExpiredDiscount.setText(couponBean.getDesc());
            ((ViewHolder) holder).tvExpiredDate.setText(couponBean.getValidity_period());
            ((ViewHolder) holder).rlvExpired.setOnClickListener(new View.OnClickListener() {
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
                    if (slidingViewClickListener != null) {
                        // The delete callback runs before the menu closes. The close depends on
                        // mMenu being set, which happens when the row's menu opened.
                        slidingViewClickListener.onDeleteBtnClick(view, position);
                        closeMenu();
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //返回占位View
        if (viewType == 0) {
            // View type 0 gets a holder around emptyView instead of an inflated coupon row. The
            // anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        // attachToRoot is false because RecyclerView attaches rows itself; the parent only
        // supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_expired, parent, false);
        return new ViewHolder(itemView);
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
    }

    public void setSlidingViewClickListener(IonSlidingViewClickListener slidingViewClickListener) {
        this.slidingViewClickListener = slidingViewClickListener;
    }

    // 删除菜单打开信息接收
    @Override
    public void onMenuIsOpen(View view) {
        // Stores the row whose menu just opened. The cast expects a SlidingButtonView.
        mMenu = (SlidingButtonView) view;
    }

    // 滑动或者点击了Item监听
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // When a touch starts on a row other than the one with the open menu, that menu closes.
        // For example, with row 2 open, a drag on row 5 closes row 2 and clears mMenu.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * Closes the tracked menu and clears it. It needs mMenu to be non-null.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * True exactly when a menu is tracked. The result is a boxed Boolean that is never null.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_expired_price)
        TextView tvExpiredPrice;
        @BindView(R.id.tv_expired_discount)
        TextView tvExpiredDiscount;
        @BindView(R.id.tv_expired_date)
        TextView tvExpiredDate;
        @BindView(R.id.sliding)
        SlidingButtonView sliding;
        @BindView(R.id.rlv_coupon_expired)
        RelativeLayout rlvExpired;
        @BindView(R.id.relative_delete)
        RelativeLayout rlvDelete;

        /**
         * Binds the fields, registers the adapter as this row's sliding listener, and sets the row
         * content width to the screen width. Unlike the active-coupon rows, setSlide is not called
         * here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            sliding.setSlidingButtonListener(CouponExpiredAdapter.this);
            ViewGroup.LayoutParams layoutParams = rlvExpired.getLayoutParams();
            layoutParams.width = ViewUtil.getScreenWidth(MyApplication.getContext());
            rlvExpired.setLayoutParams(layoutParams);
        }
    }
}
