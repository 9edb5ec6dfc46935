/*
 * Lists parenting items from ListBean in a RecyclerView, with an optional empty-state row.
 * onCreateViewHolder returns either a plain holder around the view given to setEmptyLayout
 * (viewType 0) or a ViewHolder for the item layout. onBindMyViewHolder fills only the latter with
 * picture, title, use count, price and one tag chip per tag string, then picks the price views to
 * show. setEmptyLayout must be called before any viewType 0 row is created.
 */
package com.lannovia.milai.ui.find.adapter;

import android.support.annotation.NonNull;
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
import com.lannovia.milai.model.bean.find.ListBean;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class ParentingAdapter extends BaseRecyclerAdapter<ListBean> {
    private View emptyLayout;

    public void setEmptyLayout(View emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    public ParentingAdapter(List<ListBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Empty-state holders carry no bound fields, so binding stops here for them.
        if (!(holder instanceof ViewHolder))return;
        ViewHolder viewHolder = (ViewHolder) holder;
        ListBean ListBean = mDatas.get(position);
        ImageManager.loadUrlImage(viewHolder.imageEarly, ListBean.getPicture());
        viewHolder.tvCheastListTitle.setText(ListBean.getTitle());
        // The use count is concatenated with a fixed suffix, so a count of 12 becomes "12"
        // followed by that text.
        viewHolder.tvCheatsListNum.setText(ListBean.getUse_total()+"人在使用");
        viewHolder.tvCheatsListPrice.setText(ListBean.getPrice());

        // Clearing first matters because the holder may be recycled: without it the previous row's
        // chips would stay and the new ones would be appended after them.
        viewHolder.flowCheatsList.removeAllViews();
        //放标签的数据,可以在项目中放在循环里设置
        for (String s : ListBean.getTag()){
            TextView tv = (TextView) LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.flow_label_cheats, viewHolder.flowCheatsList, false);
            tv.setText(s);
            viewHolder.flowCheatsList.addView(tv);
        }

        // Member or bought hides free, the text_parenting label and the price. Otherwise a price
        // of exactly "0" shows only free, and any other string, such as "19.9", shows the label
        // and price instead.
        if (ListBean.getIs_member().equals("1")||ListBean.getIs_buy().equals("1")){
            viewHolder.free.setVisibility(View.GONE);
            viewHolder.text_parenting.setVisibility(View.GONE);
            viewHolder.tvCheatsListPrice.setVisibility(View.GONE);
        }else {
            viewHolder.free.setVisibility(ListBean.getPrice().equals("0")?View.VISIBLE:View.GONE);
            viewHolder.text_parenting.setVisibility(ListBean.getPrice().equals("0")?View.GONE:View.VISIBLE);
            viewHolder.tvCheatsListPrice.setVisibility(ListBean.getPrice().equals("0")?View.GONE:View.VISIBLE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0){
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(emptyLayout) {
            };
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_find_parenting, viewGroup, false);
        return new ViewHolder(inflate);
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_early)
        RoundImageView imageEarly;
        @BindView(R.id.tv_cheastList_title)
        TextView tvCheastListTitle;
        @BindView(R.id.flow_cheatsList)
        FlowLayout flowCheatsList;
        @BindView(R.id.tv_cheatsList_num)
        TextView tvCheatsListNum;
        @BindView(R.id.tv_cheatsList_price)
        TextView tvCheatsListPrice;
        @BindView(R.id.free)
        TextView free;
        @BindView(R.id.text_parenting)
        TextView text_parenting;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
