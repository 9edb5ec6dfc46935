/*
 * Fills imagePrivilege and tvPrivilegeTitle of PrivilegeAdapter.PrivilegeViewHolder from a row
 * view, and nulls them on unbind. unbind works only once.
 */
package com.lannovia.milai.ui.mine.member.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.CircleImageView;

public class PrivilegeAdapter$PrivilegeViewHolder_ViewBinding implements Unbinder {
  private PrivilegeAdapter.PrivilegeViewHolder target;

  @UiThread
  public PrivilegeAdapter$PrivilegeViewHolder_ViewBinding(
      PrivilegeAdapter.PrivilegeViewHolder target, View source) {
    this.target = target;

    // Butter Knife throws IllegalStateException here if image_privilege is missing or cannot be
    // cast to CircleImageView.
    target.imagePrivilege = Utils.findRequiredViewAsType(source, R.id.image_privilege, "field 'imagePrivilege'", CircleImageView.class);
    target.tvPrivilegeTitle = Utils.findRequiredViewAsType(source, R.id.tv_privilege_title, "field 'tvPrivilegeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeAdapter.PrivilegeViewHolder target = this.target;
    // target is nulled first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePrivilege = null;
    target.tvPrivilegeTitle = null;
  }
}
