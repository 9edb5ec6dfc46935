/*
 * Shows label groups in a RecyclerView, each row a title and a flow of check boxes, one per tag of
 * its LabelBean. With isMore false, checks are counted per group, capped at three, and remembered
 * in selectedMap so a rebound row shows them again. With isMore true, each box starts from the
 * tag's status and nothing is counted or capped. Every accepted check change restyles the box and,
 * if a listener was set, reports the group's type and the tag. A row's checkUp box hides its flow
 * of tags while checked.
 */
package com.lannovia.milai.ui.login.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.other.LabelBean;
import com.lannovia.milai.model.bean.other.NameBean;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签
 */
public class LabelAdapter extends BaseRecyclerAdapter<LabelBean> {

    private OnCheckedListener onCheckedListener;
    private boolean isMore;
    /**
     * Keyed by identity, so a group's selections belong to that exact LabelBean object; a new list
     * holding equal beans starts with empty selections.
     */
    private final Map<LabelBean, List<String>> selectedMap = new IdentityHashMap<>();

    public LabelAdapter(List<LabelBean> list, boolean isMore) {
        super(list);
        this.isMore = isMore;
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
        final LabelBean labelBean = mDatas.get(position);
        labelViewHolder.tvTitle.setText(labelBean.getClassification_name());
        // Rows are recycled, so the boxes of whatever group this holder showed before are dropped
        // and rebuilt.
        labelViewHolder.flowLabel.removeAllViews();
        // One list per group kept across binds, so the three-item cap and the checks survive
        // recycling.
        if (!selectedMap.containsKey(labelBean)) {
            selectedMap.put(labelBean, new ArrayList<String>());
        }
        final List<String> selectedIds = selectedMap.get(labelBean);
        for (final NameBean nameBean : labelBean.getTag()) {
            final CheckBox tv = (CheckBox) LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.flow_label, labelViewHolder.flowLabel, false);
            tv.setText(nameBean.getLabel_name());
            // A check kept from an earlier bind is restored before the listener is attached, so
            // it is not counted or reported twice.
            if (!isMore && selectedIds.contains(nameBean.getId())) {
                tv.setChecked(true);
                tv.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_fc8883));
                tv.setBackgroundResource(R.drawable.circle3_line_fc8883);
            }
            tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!isMore) {
                        if (isChecked) {
                            // At the cap the new check is undone; setChecked(false) re-enters this
                            // listener as an uncheck, whose remove finds nothing and which styles
                            // the box as unselected. For example, with ids a, b and c held,
                            // checking d leaves the list at a, b, c.
                            if (selectedIds.size() == 3) {
                                tv.setChecked(false);
                                return;
                            }
                            selectedIds.add(nameBean.getId());
                        } else {
                            selectedIds.remove(nameBean.getId());
                        }
                    }
                    tv.setTextColor(MyApplication.getContext().getResources().getColor(isChecked ? R.color.color_fc8883 : R.color.color_636f87));
                    tv.setBackgroundResource(isChecked ? R.drawable.circle3_line_fc8883 : R.drawable.circle3_f6f7fb);
                    if (onCheckedListener != null) {
                        onCheckedListener.onChecked(labelBean.getType(), nameBean);
                    }
                }
            });
            if (isMore) {
                // This runs after the listener is attached, so any change of state here goes
                // through the listener, which restyles and reports it.
                tv.setChecked(nameBean.getStatus().equals("1"));
            }
            labelViewHolder.flowLabel.addView(tv);
        }
        labelViewHolder.checkUp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                labelViewHolder.flowLabel.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label, parent, false);
        return new LabelViewHolder(view);
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        FlowLayout flowLabel;
        CheckBox checkUp;
        TextView tvSelect;
        public LabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 选中事件
     */
    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    /**
     * Receives the group's type and the tag whose box changed; the new checked state itself is not
     * passed.
     */
    public interface OnCheckedListener {
        void onChecked(String type, NameBean nameBean);
    }
}
