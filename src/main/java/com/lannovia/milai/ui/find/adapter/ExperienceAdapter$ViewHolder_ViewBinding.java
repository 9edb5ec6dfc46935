/*
 * Connects an ExperienceAdapter.ViewHolder to the sixteen views of one inflated experience row.
 * The constructor finds each view by id and assigns it to the matching holder field; unbind nulls
 * them all and forgets the target. ButterKnife.bind in the holder's constructor locates this class
 * by the target's class name. The holder's fields are therefore filled before any code after that
 * call runs, such as the share icon tint.
 */
package com.lannovia.milai.ui.find.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.CircleImageView;
import com.zhy.view.flowlayout.FlowLayout;

public class ExperienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExperienceAdapter.ViewHolder target;

  public ExperienceAdapter$ViewHolder_ViewBinding(ExperienceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or holds a view of another class, and the quoted
    // field name appears in that error. The row layout must define all sixteen ids with these
    // types, including the like, add and share controls that ExperienceAdapter wires up.
    target.imageExperience = Utils.findRequiredViewAsType(source, R.id.image_experience, "field 'imageExperience'", CircleImageView.class);
    target.tvNameExperience = Utils.findRequiredViewAsType(source, R.id.tv_name_experience, "field 'tvNameExperience'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlvExperience = Utils.findRequiredViewAsType(source, R.id.rlv_experience, "field 'rlvExperience'", RecyclerView.class);
    target.flowExperience = Utils.findRequiredViewAsType(source, R.id.flow_experience, "field 'flowExperience'", FlowLayout.class);
    target.tvLikeName = Utils.findRequiredViewAsType(source, R.id.tv_like_name, "field 'tvLikeName'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", ImageView.class);
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExperienceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the null check above and
    // throws instead of running twice.
    this.target = null;

    // After this, the holder keeps no view references through these sixteen fields, so none of
    // them can be used until a new binding is made.
    target.imageExperience = null;
    target.tvNameExperience = null;
    target.tvCreateTime = null;
    target.vip = null;
    target.star = null;
    target.tvMemberName = null;
    target.hot = null;
    target.tvContent = null;
    target.rlvExperience = null;
    target.flowExperience = null;
    target.tvLikeName = null;
    target.tvLike = null;
    target.btnLike = null;
    target.tvLikeNumber = null;
    target.tvAdd = null;
    target.btnShare = null;
  }
}
