/*
 * Lists game-record beans as rows showing the level, a coloured status, a time range and a flow of
 * tag labels, or shows a caller-supplied empty view. onCreateViewHolder picks the empty view or a
 * record row by view type, and onBindMyViewHolder fills only record rows from the shared mDatas
 * list. setEmptyView must be called before the empty view type is ever requested.
 */
package com.lannovia.milai.ui.game.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.game.GameRecordBean;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * 游戏记录
 */
public class GameRecordAdapter extends BaseRecyclerAdapter<GameRecordBean> {

    /**
     * Set only through setEmptyView; the same instance is wrapped each time view type 0 is
     * created.
     */
    private View layoutEmpty;

    public GameRecordAdapter(List<GameRecordBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that wrap the empty view are not record holders, so they get no data.
        if (holder instanceof GameRecordViewHolder) {
            GameRecordViewHolder recordViewHolder = (GameRecordViewHolder) holder;
            GameRecordBean bean = mDatas.get(position);
            // For example, level 3 gives "第3关".
            recordViewHolder.tvTitle.setText("第" + bean.getLevel() + "关");
            // The status string picks between the two colours: "已完成" gets one, and any other
            // status gets the other.
            recordViewHolder.tvStatus.setTextColor(MyApplication.getContext()
                    .getResources().getColor(bean.getStatus().equals("已完成") ?
                            R.color.color_97a4c7 : R.color.color_fc8883));
            recordViewHolder.tvStatus.setText(bean.getStatus());
            recordViewHolder.tvTime.setText(bean.getStarted_at() + "~" + bean.getEnded_at());
            // A recycled row still holds the labels of its previous bean, so they are cleared
            // before adding; without this, labels pile up.
            recordViewHolder.flowLabel.removeAllViews();
            for (String tag : bean.getTag()) {
                // Each label is inflated with flowLabel as parent so it gets the right layout
                // params, then added by hand, because attachToRoot is false.
                TextView tvLabel = (TextView) LayoutInflater.from(MyApplication.getContext())
                        .inflate(R.layout.flow_game_label, recordViewHolder.flowLabel, false);
                tvLabel.setText(tag);
                recordViewHolder.flowLabel.addView(tvLabel);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 reuses the empty view in an anonymous holder; a ViewHolder cannot wrap a
        // null view, so setEmptyView has to come first.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(layoutEmpty) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_record
                , parent, false);
        return new GameRecordViewHolder(view);
    }

    public void setEmptyView(View layoutEmpty) {
        this.layoutEmpty = layoutEmpty;
    }

    class GameRecordViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvStatus;
        TextView tvTime;
        FlowLayout flowLabel;

        public GameRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
