/*
 * Connects a contact row holder's fields to the children of an inflated row, and clears them
 * again. The constructor fetches the avatar, three text views and a divider by id. unbind nulls
 * those six fields and can only succeed once.
 */
package com.lannovia.milai.ui.mine.cs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;

public class CsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null on unbind to detect a repeated call.
   */
  private CsAdapter.ViewHolder target;

  @UiThread
  public CsAdapter$ViewHolder_ViewBinding(CsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view has another class, so the row
    // layout must contain every id.
    target.imageCs = Utils.findRequiredViewAsType(source, R.id.image_cs, "field 'imageCs'", RoundImageView.class);
    target.tvNameCs = Utils.findRequiredViewAsType(source, R.id.tv_name_cs, "field 'tvNameCs'", TextView.class);
    target.tvWechatCs = Utils.findRequiredViewAsType(source, R.id.tv_wechat_cs, "field 'tvWechatCs'", TextView.class);
    target.copyCs = Utils.findRequiredViewAsType(source, R.id.copy_cs, "field 'copyCs'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    // The divider is fetched as a plain View, so only its presence is required, not a particular
    // class.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CsAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCs = null;
    target.tvNameCs = null;
    target.tvWechatCs = null;
    target.copyCs = null;
    target.btnSave = null;
    target.viewLine = null;
  }
}
