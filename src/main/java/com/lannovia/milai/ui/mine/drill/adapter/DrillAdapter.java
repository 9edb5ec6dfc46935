/*
 * Lists coin records in a RecyclerView, one item_drill row per CoinRecordBean.ListBean taken from
 * mDatas. View type 0 gets a holder wrapping the view given to setEmptyLayout, and every other
 * type inflates a bound row. Binding fills only real rows, and it chooses the colour of the amount
 * from the record's coin type.
 */
package com.lannovia.milai.ui.mine.drill.adapter;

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
import com.lannovia.milai.model.bean.mine.CoinRecordBean;

import java.util.List;

/**
 * 米来钻明细
 */
public class DrillAdapter extends BaseRecyclerAdapter<CoinRecordBean.ListBean> {

    /**
     * Null until setEmptyLayout is called; building a type-0 holder from null would make the
     * RecyclerView.ViewHolder constructor throw, so set this before the list can show that type.
     */
    private View emptyLayout;

    public DrillAdapter(List<CoinRecordBean.ListBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Empty-view holders are anonymous plain ViewHolders, so this check leaves them unbound.
        if (holder instanceof ViewHolder) {
            // "1".equals also copes with a null coin type. Type "1" gives color_fc8883; any other
            // value, e.g. "2" or null, gives color_74bdf6.
            CoinRecordBean.ListBean bean = mDatas.get(position);
            ((ViewHolder) holder).tvTitle.setText(bean.getTitle());
            ((ViewHolder) holder).tvTime.setText(bean.getCreated_time());
            ((ViewHolder) holder).tvCoin.setText(bean.getCoin());
            ((ViewHolder) holder).tvCoin.setTextColor(MyApplication.getContext().getResources()
                    .getColor("1".equals(bean.getCoin_type()) ? R.color.color_fc8883 : R.color.color_74bdf6));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 wraps the single shared emptyLayout instead of inflating a row.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(emptyLayout) {
            };
        }
        // Inflated with attachToRoot false: parent supplies the layout params, and RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drill, parent, false);
        return new ViewHolder(view);
    }

    public void setEmptyLayout(View emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_coin)
        TextView tvCoin;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
