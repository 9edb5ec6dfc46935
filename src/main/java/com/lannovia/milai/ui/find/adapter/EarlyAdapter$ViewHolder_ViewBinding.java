/*
 * Connects an EarlyAdapter.ViewHolder to the views inside one inflated item. The constructor looks
 * up seven views by id and stores them in the holder's fields, and unbind clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by the target's class name, so the
 * class name and the (target, View) constructor shape must stay as they are.
 */
package com.lannovia.milai.ui.find.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;

public class EarlyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EarlyAdapter.ViewHolder target;

  public EarlyAdapter$ViewHolder_ViewBinding(EarlyAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is of another type, and
    // names the quoted field in its message. The item layout must therefore contain all seven ids.
    target.imageKitlist = Utils.findRequiredViewAsType(source, R.id.image_kitlist, "field 'imageKitlist'", RoundImageView.class);
    target.tvKitlistTitle = Utils.findRequiredViewAsType(source, R.id.tv_kitlist_title, "field 'tvKitlistTitle'", TextView.class);
    target.tvKitlistNum = Utils.findRequiredViewAsType(source, R.id.tv_kitlist_num, "field 'tvKitlistNum'", TextView.class);
    target.tvKitlistPrice = Utils.findRequiredViewAsType(source, R.id.tv_kitlist_price, "field 'tvKitlistPrice'", TextView.class);
    target.flowKitilist = Utils.findRequiredViewAsType(source, R.id.flow_kitilist, "field 'flowKitilist'", FlowLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", TextView.class);
  }

  @Override
  public void unbind() {
    EarlyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any second unbind call fail the null check above and throw.
    this.target = null;

    target.imageKitlist = null;
    target.tvKitlistTitle = null;
    target.tvKitlistNum = null;
    target.tvKitlistPrice = null;
    target.flowKitilist = null;
    target.text = null;
    target.free = null;
  }
}
