/*
 * Lets the user rate each game tag from one to five stars using five check boxes per row. A click
 * on box n calls setSelect, which checks the first n boxes, records n for that position in scores
 * and reports it to the optional listener. onBindMyViewHolder reads scores back, so a recycled row
 * redraws the stars of its own position rather than those of the row it held before.
 */
package com.lannovia.milai.ui.game.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.game.GameTagBean;

import java.util.List;

/**
 * 游戏give score
 */
public class ScoreAdapter extends BaseRecyclerAdapter<GameTagBean> {

    /**
     * Optional; setSelect only calls it when it is set.
     */
    private OnCheckListener onCheckListener;
    /**
     * Maps adapter position to chosen star count (1 to 5). A missing key reads as 0, so unrated
     * rows show no checked box. Entries follow positions, not beans.
     */
    private final SparseIntArray scores = new SparseIntArray();

    public ScoreAdapter(List<GameTagBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ScoreViewHolder holder = (ScoreViewHolder) viewHolder;
        GameTagBean bean = mDatas.get(position);
        // Checkbox state is restored here from the score chosen for this position, so a recycled
        // row shows its own stars.
        int score = scores.get(position);
        // For example, a stored 3 checks boxes one to three and clears four and five.
        holder.checkOne.setChecked(score >= 1);
        holder.checkTwo.setChecked(score >= 2);
        holder.checkThree.setChecked(score >= 3);
        holder.checkFour.setChecked(score >= 4);
        holder.checkFive.setChecked(score >= 5);
        holder.tvTitle.setText(bean.getClassification_name());

        // Listeners are replaced on every bind and capture this bind's holder and position, so a
        // click rates the position the row was last bound to.
        holder.checkOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelect(holder, 1, position);
            }
        });
        holder.checkTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelect(holder, 2, position);
            }
        });
        holder.checkThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelect(holder, 3, position);
            }
        });
        holder.checkFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelect(holder, 4, position);
            }
        });
        holder.checkFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelect(holder, 5, position);
            }
        });
    }

    /**
     * A click has already toggled the tapped CheckBox itself; clearing all five and re-checking
     * the first type boxes replaces that toggle, so tapping an already checked star keeps it
     * checked. For example, tapping box two on a row with four stars leaves boxes one and two
     * checked and stores 2.
     */
    private void setSelect(ScoreViewHolder holder, int type, int position) {
        holder.checkOne.setChecked(false);
        holder.checkTwo.setChecked(false);
        holder.checkThree.setChecked(false);
        holder.checkFour.setChecked(false);
        holder.checkFive.setChecked(false);
        // Each case checks boxes one to type; only the values 1 to 5 are passed by the click
        // listeners.
        switch (type) {
            case 1:
                holder.checkOne.setChecked(true);
                break;
            case 2:
                holder.checkOne.setChecked(true);
                holder.checkTwo.setChecked(true);
                break;
            case 3:
                holder.checkOne.setChecked(true);
                holder.checkTwo.setChecked(true);
                holder.checkThree.setChecked(true);
                break;
            case 4:
                holder.checkOne.setChecked(true);
                holder.checkTwo.setChecked(true);
                holder.checkThree.setChecked(true);
                holder.checkFour.setChecked(true);
                break;
            case 5:
                holder.checkOne.setChecked(true);
                holder.checkTwo.setChecked(true);
                holder.checkThree.setChecked(true);
                holder.checkFour.setChecked(true);
                holder.checkFive.setChecked(true);
                break;
        }
        // Storing the score is what lets onBindMyViewHolder restore these stars after the row is
        // recycled.
        scores.put(position, type);
        if (onCheckListener != null) {
            onCheckListener.onCheckClick(position, type);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score
                , parent, false);
        return new ScoreViewHolder(view);
    }

    class ScoreViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        CheckBox checkOne;
        CheckBox checkTwo;
        CheckBox checkThree;
        CheckBox checkFour;
        CheckBox checkFive;

        public ScoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any previous listener; passing null stops the callbacks.
     */
    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * Receives the position and star count (1 to 5) on every star click, including a click that
     * leaves the count unchanged.
     */
    public interface OnCheckListener {
        /**
         * check回调
         *
         * @param position
         * @param type     选择类型
         */
        void onCheckClick(int position, int type);
    }
}
