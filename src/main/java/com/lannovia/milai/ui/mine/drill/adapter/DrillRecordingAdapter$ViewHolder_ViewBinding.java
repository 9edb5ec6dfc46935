/*
 * Fills a DrillRecordingAdapter row holder's ivImage (RoundImageView) and its tvTitle,
 * tvIntroduction, tvPrice and tvStatus TextViews from the row view, and clears them on unbind.
 * ButterKnife.bind in the holder's constructor triggers this, so each item_drill_recording row
 * needs all five ids with matching types, or the holder cannot be created.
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

public class DrillRecordingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrillRecordingAdapter.ViewHolder target;

  @UiThread
  public DrillRecordingAdapter$ViewHolder_ViewBinding(DrillRecordingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrillRecordingAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so any repeat call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvIntroduction = null;
    target.tvPrice = null;
    target.tvStatus = null;
  }
}
