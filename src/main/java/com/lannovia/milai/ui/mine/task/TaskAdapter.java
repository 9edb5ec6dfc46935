/*
 * Draws each TaskBean as an item_task row showing the title, description, coin reward and a
 * completion badge. onCreateViewHolder inflates the row, and ViewHolder finds its four text views
 * once. onBindMyViewHolder reads the task at the given position from the adapter's data list and
 * styles the badge according to whether the task is complete.
 */
package com.lannovia.milai.ui.mine.task;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.TaskBean;

import java.util.List;

/**
 * Describe: 每日任务
 */
public class TaskAdapter extends BaseRecyclerAdapter<TaskBean> {

    public TaskAdapter(List<TaskBean> list) {
        super(list);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TaskBean task = mDatas.get(position);
        // Only the exact string "1" counts as complete; null, "0" and every other value get the
        // unfinished style. Calling equals on the literal avoids a null check.
        boolean complete = "1".equals(task.getIs_complete());
        viewHolder.tvTitle.setText(task.getTitle());
        viewHolder.tvDesc.setText(task.getDesc());
        // A coin value of 5 produces the text "+5米来钻".
        viewHolder.tvCoin.setText("+" + task.getCoin() + "米来钻");
        viewHolder.tvStatus.setText(complete ? "已完成" : "未完成");
        // Colour and background are set in both branches because rows are recycled; setting only
        // one case would leave a reused row styled like the previous task.
        viewHolder.tvStatus.setTextColor(viewHolder.itemView.getResources().getColor(complete ? R.color.color_adadad : R.color.white));
        viewHolder.tvStatus.setBackgroundResource(complete ? R.drawable.circle30_e0e0e0 : R.drawable.circle30_74bdf6);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to the
        // parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDesc;
        TextView tvCoin;
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_task_title);
            tvDesc = itemView.findViewById(R.id.tv_task_desc);
            tvCoin = itemView.findViewById(R.id.tv_task_coin);
            tvStatus = itemView.findViewById(R.id.tv_task_status);
        }
    }
}
