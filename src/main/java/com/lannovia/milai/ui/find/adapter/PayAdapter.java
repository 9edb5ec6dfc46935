/*
 * Shows selectable options from GroupWayBean.ListBean, highlighting the row whose index matches
 * selectPosition. Each bind sets the name and picks the text color and background from two fixed
 * pairs by comparing position with selectPosition. A selection change therefore takes effect only
 * on rows that are rebound.
 */
package com.lannovia.milai.ui.find.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.find.GroupWayBean;

import java.util.List;

public class PayAdapter extends BaseRecyclerAdapter<GroupWayBean.ListBean> {
    /**
     * Integer.MAX_VALUE matches no adapter position, so all rows start unselected.
     */
    private int selectPosition = Integer.MAX_VALUE;
    private List<GroupWayBean.ListBean> list;

    public PayAdapter(List<GroupWayBean.ListBean> datas) {
        super(datas);
        this.list = datas;
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayViewHolder viewHolder = (PayViewHolder) holder;
        GroupWayBean.ListBean listBean = mDatas.get(position);
        viewHolder.tvGroupNum.setText(listBean.getName());
        // Both color and background are set on every bind, since a recycled holder may still carry
        // the highlighted style.
        viewHolder.tvGroupNum.setTextColor(MyApplication.getContext().getResources().getColor(selectPosition==position?R.color.color_fc8883:R.color.color_636f87));
        viewHolder.linearPay.setBackground(MyApplication.getContext().getDrawable(selectPosition==position?R.drawable.circle5_fff4f3:R.drawable.circle5_f6f7fb));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pay, viewGroup, false);
        return new PayViewHolder(inflate);
    }

    /**
     * Only stores the index; the caller must have the affected rows rebound to restore the old
     * row's style and highlight the new one.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    class PayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group_num)
        TextView tvGroupNum;
        @BindView(R.id.linear_pay)
        LinearLayout linearPay;
        public PayViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
