/*
 * Binds the views of one team list row to the fields of a TeamAdapter.TeamViewHolder, looking each
 * one up by id under the row's root view. unbind clears those fields and throws if it is called a
 * second time. No listeners are set here; the call button's listener is attached by the adapter on
 * every bind.
 */
package com.lannovia.milai.ui.mine.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.CircleImageView;

public class TeamAdapter$TeamViewHolder_ViewBinding implements Unbinder {
  private TeamAdapter.TeamViewHolder target;

  @UiThread
  public TeamAdapter$TeamViewHolder_ViewBinding(TeamAdapter.TeamViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A row layout missing any of these nine ids, or holding a view of
    // another class under one of them, makes the constructor throw an error that names the field.
    target.imageTeam = Utils.findRequiredViewAsType(source, R.id.image_team, "field 'imageTeam'", CircleImageView.class);
    target.relativeHeader = Utils.findRequiredViewAsType(source, R.id.relative_header, "field 'relativeHeader'", RelativeLayout.class);
    target.tvTeamNickname = Utils.findRequiredViewAsType(source, R.id.tv_team_nickname, "field 'tvTeamNickname'", TextView.class);
    target.tvTeamMemberName = Utils.findRequiredViewAsType(source, R.id.tv_team_member_name, "field 'tvTeamMemberName'", TextView.class);
    target.tvTeamPhone = Utils.findRequiredViewAsType(source, R.id.tv_team_phone, "field 'tvTeamPhone'", TextView.class);
    target.tvTeamTime = Utils.findRequiredViewAsType(source, R.id.tv_team_time, "field 'tvTeamTime'", TextView.class);
    target.team_callphone = Utils.findRequiredViewAsType(source, R.id.team_callphone, "field 'team_callphone'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAdapter.TeamViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind reaches this check and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTeam = null;
    target.relativeHeader = null;
    target.tvTeamNickname = null;
    target.tvTeamMemberName = null;
    target.tvTeamPhone = null;
    target.tvTeamTime = null;
    target.team_callphone = null;
    target.ivVip = null;
    target.ivTag = null;
  }
}
