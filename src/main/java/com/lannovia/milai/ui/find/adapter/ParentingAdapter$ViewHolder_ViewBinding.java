/*
 * Connects a ParentingAdapter.ViewHolder to its row view by finding each required view by id in
 * source, casting it to its declared type, and storing it in the matching holder field. unbind
 * reverses this by nulling the same seven fields. Clearing target first makes a second unbind fail
 * with IllegalStateException instead of running again.
 */
package com.lannovia.milai.ui.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;

public class ParentingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParentingAdapter.ViewHolder target;

  @UiThread
  public ParentingAdapter$ViewHolder_ViewBinding(ParentingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageEarly = Utils.findRequiredViewAsType(source, R.id.image_early, "field 'imageEarly'", RoundImageView.class);
    target.tvCheastListTitle = Utils.findRequiredViewAsType(source, R.id.tv_cheastList_title, "field 'tvCheastListTitle'", TextView.class);
    // The flow container is cast to FlowLayout, so the view with this id must be that class or a
    // subclass, or the lookup throws.
    target.flowCheatsList = Utils.findRequiredViewAsType(source, R.id.flow_cheatsList, "field 'flowCheatsList'", FlowLayout.class);
    target.tvCheatsListNum = Utils.findRequiredViewAsType(source, R.id.tv_cheatsList_num, "field 'tvCheatsListNum'", TextView.class);
    target.tvCheatsListPrice = Utils.findRequiredViewAsType(source, R.id.tv_cheatsList_price, "field 'tvCheatsListPrice'", TextView.class);
    target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", TextView.class);
    target.text_parenting = Utils.findRequiredViewAsType(source, R.id.text_parenting, "field 'text_parenting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageEarly = null;
    target.tvCheastListTitle = null;
    target.flowCheatsList = null;
    target.tvCheatsListNum = null;
    target.tvCheatsListPrice = null;
    target.free = null;
    target.text_parenting = null;
  }
}
