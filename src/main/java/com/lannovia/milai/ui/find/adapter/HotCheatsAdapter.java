/*
 * Lists the hot cheats entries from the home data, binding each through HomeCardHolder into the
 * cheats card layout.
 */
package com.lannovia.milai.ui.find.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.find.HomeBean;

import java.util.List;

/**
 * 首页最热早教秘籍
 */
public class HotCheatsAdapter extends BaseRecyclerAdapter<HomeBean.HotBean.CheatsArrBean> {

    public HotCheatsAdapter(List<HomeBean.HotBean.CheatsArrBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here creates only HomeCardHolder instances.
        HomeBean.HotBean.CheatsArrBean bean = mDatas.get(position);
        ((HomeCardHolder) holder).bind(bean.getPicture(), bean.getTitle(), bean.getPrice(), bean.getTag_arr(),
                bean.getIs_member(), bean.getIs_buy());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_find_find_cheats must contain every id that HomeCardHolder looks up.
        return new HomeCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_find_cheats, parent, false));
    }
}
