/*
 * Renders a list of named places and marks the one chosen row with a different colour and bold
 * text. The isProvince flag, fixed at construction, shows the leading image in province mode; in
 * the other mode it shows the check mark only on the chosen row.
 */
package com.lannovia.milai.ui.area;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.other.NameBean;

import java.util.List;

/**
 * 区域选择
 */
public class AreaAdapter extends BaseRecyclerAdapter<NameBean> {

    /**
     * Integer.MAX_VALUE matches no real position, so nothing is highlighted until
     * setSelectPosition is called.
     */
    private int selectPosition = Integer.MAX_VALUE;
    private boolean isProvince;

    public AreaAdapter(List<NameBean> list, boolean isProvince) {
        super(list);
        this.isProvince = isProvince;
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        AreaViewHolder areaViewHolder = (AreaViewHolder) holder;
        NameBean nameBean = mDatas.get(position);
        areaViewHolder.tvAddress.setText(nameBean.getName());
        // Example: after setSelectPosition(2), row 2 gets colour 74bdf6 and bold text, and every
        // other row gets 636f87 and normal text.
        areaViewHolder.tvAddress.setTextColor(MyApplication.getInstance().getResources().getColor(position == selectPosition ? R.color.color_74bdf6 : R.color.color_636f87));
        areaViewHolder.tvAddress.setTypeface(Typeface.defaultFromStyle(position == selectPosition ? Typeface.BOLD : Typeface.NORMAL));
        // In province mode ivCheck is never touched here and keeps the layout's visibility.
        if (!isProvince) {
            areaViewHolder.ivCheck.setVisibility(position == selectPosition ? View.VISIBLE : View.GONE);
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row, so the previously chosen row loses its highlight and the new one
        // gains it.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_area, parent, false);
        return new AreaViewHolder(view);
    }

    class AreaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public AreaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Set once per holder because isProvince cannot change after construction.
            image.setVisibility(isProvince ? View.VISIBLE : View.GONE);
        }
    }
}
