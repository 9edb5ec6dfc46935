/*
 * Fills a DrillExchangeAdapter row holder's ivImage (RoundImageView) and its tvTitle, tvDesc,
 * tvPrice and tvQuantity TextViews from the row view, and nulls all five on unbind. It is reached
 * through ButterKnife.bind in the holder's constructor, so an item_drill_exchange row lacking any
 * of these ids, or with a different view type, makes holder creation throw.
 */
package com.lannovia.milai.ui.mine.drill.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;

public class DrillExchangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrillExchangeAdapter.ViewHolder target;

  @UiThread
  public DrillExchangeAdapter$ViewHolder_ViewBinding(DrillExchangeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrillExchangeAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so calling unbind again throws here before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvQuantity = null;
  }
}
