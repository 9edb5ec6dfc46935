/*
 * Lists member privileges as an image plus a title, one row per PrivilegeBean. onCreateViewHolder
 * always inflates item_privilege into a PrivilegeViewHolder. BaseRecyclerAdapter calls
 * onBindMyViewHolder, which fills that holder from mDatas.
 */
package com.lannovia.milai.ui.mine.member.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.MemberBean;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.CircleImageView;

import java.util.List;

public class PrivilegeAdapter extends BaseRecyclerAdapter<MemberBean.PrivilegeBean> {
    public PrivilegeAdapter(List<MemberBean.PrivilegeBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The unchecked cast relies on onCreateViewHolder returning only PrivilegeViewHolder.
        PrivilegeViewHolder privilegeViewHolder = (PrivilegeViewHolder) holder;

        MemberBean.PrivilegeBean privilegeBean = mDatas.get(position);
        privilegeViewHolder.tvPrivilegeTitle.setText(privilegeBean.getTitle());
        // ImageManager.loadUrlImage loads the bean's image value into the round image view on each
        // bind.
        ImageManager.loadUrlImage(privilegeViewHolder.imagePrivilege, privilegeBean.getImage());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_privilege, parent, false);
        return new PrivilegeViewHolder(view);
    }

    class PrivilegeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_privilege)
        CircleImageView imagePrivilege;
        @BindView(R.id.tv_privilege_title)
        TextView tvPrivilegeTitle;

        public PrivilegeViewHolder(View itemView) {
            super(itemView);
            // Populates the two @BindView fields via
            // PrivilegeAdapter$PrivilegeViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
