/*
 * Fills team list rows with each item's avatar, nickname, member name, phone and time, using rows
 * built from item_team. Two item values decide the badges. is_member shows or hides the VIP icon,
 * and member_id picks one of three tier icons or hides both the tier icon and the member name. A
 * tap on a row's call button passes that item's phone to the OnCallPhoneClick set by the owner.
 */
package com.lannovia.milai.ui.mine.team;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.TeamBean;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.CircleImageView;

import java.util.List;

/**
 * Describe: 团队
 */

public class TeamAdapter extends BaseRecyclerAdapter<TeamBean.ListBean> {
    /**
     * Called without a null check, so setOnCallPhoneClick must run before any call button is
     * tapped.
     */
    private OnCallPhoneClick onCallPhoneClick;

    public TeamAdapter(List<TeamBean.ListBean> items) {
        super(items);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamViewHolder teamViewHolder = (TeamViewHolder) holder;
        final TeamBean.ListBean listBean = mDatas.get(position);

        // Only the exact string "1" counts as a member. is_member must not be null, since equals
        // is called on it.
        boolean isMember = listBean.getIs_member().equals("1");
        teamViewHolder.ivVip.setVisibility(isMember ? View.VISIBLE : View.GONE);
        // Reset to visible on every bind because rows are reused. Without this, a row that once
        // hid these views for an unknown member_id would stay blank for a tier item.
        teamViewHolder.ivTag.setVisibility(View.VISIBLE);
        teamViewHolder.tvTeamMemberName.setVisibility(View.VISIBLE);
        // member_id must not be null for a String switch. For example, "2" shows the moon icon,
        // while "0" or "4" falls to default and hides the tier icon and the member name.
        switch (listBean.getMember_id()) {
            case "1":
                teamViewHolder.ivTag.setImageResource(R.mipmap.icon_vip_glisten);
                break;
            case "2":
                teamViewHolder.ivTag.setImageResource(R.mipmap.icon_vip_moon);
                break;
            case "3":
                teamViewHolder.ivTag.setImageResource(R.mipmap.icon_vip_sun);
                break;
            default:
                teamViewHolder.ivTag.setVisibility(View.GONE);
                teamViewHolder.tvTeamMemberName.setVisibility(View.GONE);
                break;
        }

        ImageManager.loadUrlImage(teamViewHolder.imageTeam, listBean.getAvatar());
        teamViewHolder.tvTeamNickname.setText(listBean.getNickname());
        teamViewHolder.tvTeamMemberName.setText(listBean.getMember_name());
        teamViewHolder.tvTeamPhone.setText(listBean.getPhone());
        teamViewHolder.tvTeamTime.setText(listBean.getTime());

        // A new listener on each bind replaces the one from the row's previous item. The captured
        // final listBean ties the call to this position's phone.
        teamViewHolder.team_callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallPhoneClick.onClick(listBean.getPhone());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout. attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team, parent, false);
        return new TeamViewHolder(view);
    }

    public void setOnCallPhoneClick(OnCallPhoneClick onCallPhoneClick) {
        this.onCallPhoneClick = onCallPhoneClick;
    }

    public interface OnCallPhoneClick {
        void onClick(String phone);
    }

    class TeamViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_team)
        CircleImageView imageTeam;
        @BindView(R.id.relative_header)
        RelativeLayout relativeHeader;
        @BindView(R.id.tv_team_nickname)
        TextView tvTeamNickname;
        @BindView(R.id.tv_team_member_name)
        TextView tvTeamMemberName;
        @BindView(R.id.tv_team_phone)
        TextView tvTeamPhone;
        @BindView(R.id.tv_team_time)
        TextView tvTeamTime;
        @BindView(R.id.team_callphone)
        ImageView team_callphone;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.iv_tag)
        ImageView ivTag;


        public TeamViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
