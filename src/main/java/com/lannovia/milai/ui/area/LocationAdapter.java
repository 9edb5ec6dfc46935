/*
 * Shows Baidu map search results as one item_location row per PoiInfo, with its name and address
 * in two text views. Rows are inflated without attaching to the parent, as RecyclerView expects.
 * The holder binds its views when it is created, so onBindMyViewHolder can write to them directly.
 */
package com.lannovia.milai.ui.area;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * 定位地址
 */
public class LocationAdapter extends BaseRecyclerAdapter<PoiInfo> {

    public LocationAdapter(List<PoiInfo> list) {
        super(list);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
        PoiInfo poiInfo = mDatas.get(position);
        locationViewHolder.tvName.setText(poiInfo.getName());
        locationViewHolder.tvAddress.setText(poiInfo.getAddress());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_location, parent, false);
        return new LocationViewHolder(view);
    }

    class LocationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_name)
        TextView tvName;

        public LocationViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each holder's views are looked up once, not on
            // every rebind.
            ButterKnife.bind(this, itemView);
        }
    }
}
