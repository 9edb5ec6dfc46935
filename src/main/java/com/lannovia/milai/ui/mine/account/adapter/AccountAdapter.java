/*
 * Shows income records as rows of type, time, order number and price, with the price tinted by
 * coin type, and can also show an empty-state view supplied by the caller. Rows come from the list
 * handed to the base adapter. onCreateViewHolder picks either the empty view or a freshly inflated
 * row by view type, and onBindMyViewHolder fills only the real rows.
 */
package com.lannovia.milai.ui.mine.account.adapter;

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
import com.lannovia.milai.model.bean.mine.IncomeListBean;

import java.util.List;

public class AccountAdapter extends BaseRecyclerAdapter<IncomeListBean> {

    /**
     * Set through setLayoutEmpty. It must be set before a view type 0 holder is created, because
     * RecyclerView.ViewHolder rejects a null item view.
     */
    private View layoutEmpty;

    public AccountAdapter(List<IncomeListBean> mDatas) {
        super(mDatas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty-state holder is an anonymous plain ViewHolder, so this check leaves it
        // untouched. For real rows, coin type "1" colors the price with color_fc8883 and any other
        // value, such as "2", uses color_74bdf6.
        if (holder instanceof ViewHolder) {
            IncomeListBean bean = mDatas.get(position);
            ((ViewHolder) holder).tvPrice.setText(bean.getPay_price());
            ((ViewHolder) holder).tvNs.setText(bean.getOrder_ns());
            ((ViewHolder) holder).tvTime.setText(bean.getCreate_time());
            ((ViewHolder) holder).tvType.setText(bean.getResource_type());
            ((ViewHolder) holder).tvPrice.setTextColor(MyApplication.getContext().getResources()
                    .getColor(bean.getCoin_type().equals("1") ? R.color.color_fc8883 : R.color.color_74bdf6));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 wraps the one shared empty view. Any other type inflates item_account
        // without attaching it, since RecyclerView attaches rows itself.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(layoutEmpty) {
            };
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_account, parent, false);
            return new ViewHolder(view);
        }
    }

    public void setLayoutEmpty(View layoutEmpty) {
        this.layoutEmpty = layoutEmpty;
    }

    /**
     * Row views are filled by ButterKnife from the inflated item in the constructor, so they are
     * ready before the first bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_ns)
        TextView tvNs;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
