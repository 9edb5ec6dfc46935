/*
 * Lists customer service contacts in a RecyclerView. Each row shows an avatar loaded from a URL, a
 * name and a prefixed code. Copy and save buttons pass the row position to one OnBtnListener set
 * from outside. The divider under a row is hidden for the last item only.
 */
package com.lannovia.milai.ui.mine.cs;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.ServiceBean;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.RoundImageView;

import java.util.List;

public class CsAdapter extends BaseRecyclerAdapter<ServiceBean> {
    /**
     * Receives copy and save clicks. Clicks are ignored while it is null.
     */
    private OnBtnListener onBtnListener;

    public CsAdapter(List<ServiceBean> dataList) {
        super(dataList);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ServiceBean serviceBean = mDatas.get(position);
        viewHolder.tvNameCs.setText(serviceBean.getName());
        // The code is shown after a fixed label, not on its own.
        viewHolder.tvWechatCs.setText("微信号：" + serviceBean.getCode());
        ImageManager.loadUrlImage(viewHolder.imageCs, serviceBean.getUrl());
        // Both branches are set because a recycled holder may still be GONE from an earlier
        // last-row binding. With three items, position 2 hides the divider and positions 0 and 1
        // show it.
        if (position == mDatas.size() - 1) {
            viewHolder.viewLine.setVisibility(View.GONE);
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }
        viewHolder.copyCs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBtnListener != null) {
                    onBtnListener.onCopyClick(position);
                }
            }
        });
        viewHolder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBtnListener != null) {
                    onBtnListener.onSaveClick(position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_cs, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Callbacks receive only the adapter position; the receiver looks up the contact in its own
     * list.
     */
    public interface OnBtnListener {
        void onCopyClick(int position);

        void onSaveClick(int position);
    }

    public void setOnBtnListener(OnBtnListener onBtnListener) {
        this.onBtnListener = onBtnListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_cs)
        RoundImageView imageCs;
        @BindView(R.id.tv_name_cs)
        TextView tvNameCs;
        @BindView(R.id.tv_wechat_cs)
        TextView tvWechatCs;
        @BindView(R.id.copy_cs)
        TextView copyCs;
        @BindView(R.id.btn_save)
        TextView btnSave;
        @BindView(R.id.view_line)
        View viewLine;

        /**
         * Binds the annotated fields from this row view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
