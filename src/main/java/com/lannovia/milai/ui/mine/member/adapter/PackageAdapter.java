/*
 * Shows membership packages (MemberListBean) with their title and price, and highlights the one at
 * selectPosition. onCreateViewHolder makes only PackageViewHolder instances, which is why
 * onBindMyViewHolder casts without checking. One comparison drives four properties: two text
 * colors and two backgrounds. setSelectPosition only stores the index, so the caller has to
 * refresh the adapter to see the change.
 */
package com.lannovia.milai.ui.mine.member.adapter;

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
import com.lannovia.milai.model.bean.mine.MemberBean;

import java.util.List;

public class PackageAdapter extends BaseRecyclerAdapter<MemberBean.MemberListBean> {

    /**
     * MAX_VALUE matches no index, so nothing is highlighted at first.
     */
    private int selectPosition = Integer.MAX_VALUE;

    public PackageAdapter(List<MemberBean.MemberListBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only PackageViewHolder.
        PackageViewHolder packageViewHolder = (PackageViewHolder) holder;

        MemberBean.MemberListBean memberListBean = mDatas.get(position);
        packageViewHolder.tvPackageTitle.setText(memberListBean.getTitle());
        packageViewHolder.tvPackagePrice.setText(memberListBean.getPrice());

        // Example: with selectPosition 1, row 1 gets color_fc8883 text and the circle6_fff4f3 and
        // circle3_fc8883 backgrounds. Rows 0 and 2 get color_41495a, circle6_f9fafc and
        // circle3_e6e8f3.
        packageViewHolder.tvPackageTitle.setTextColor(MyApplication.getContext().getResources().getColor(selectPosition == position ?
                R.color.color_fc8883 : R.color.color_41495a));
        packageViewHolder.tvPackagePrice.setTextColor(MyApplication.getContext().getResources().getColor(selectPosition == position ?
                R.color.color_fc8883 : R.color.color_41495a));
        packageViewHolder.linearLayout.setBackground(MyApplication.getContext().getDrawable(selectPosition == position ?
                R.drawable.circle6_fff4f3 : R.drawable.circle6_f9fafc));
        packageViewHolder.view_package.setBackground(MyApplication.getContext().getDrawable(selectPosition == position ?
                R.drawable.circle3_fc8883 : R.drawable.circle3_e6e8f3));

    }

    public void setSelectPosition(int selectPosition) {
        // There is no notify call here. Refresh the adapter afterwards, or rows already bound keep
        // their old styling.
        this.selectPosition = selectPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package, parent, false);
        return new PackageViewHolder(view);
    }

    class PackageViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_package_title)
        TextView tvPackageTitle;
        @BindView(R.id.tv_package_price)
        TextView tvPackagePrice;
        @BindView(R.id.linear_package)
        LinearLayout linearLayout;
        @BindView(R.id.view_package)
        View view_package;
        public PackageViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through PackageAdapter$PackageViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
