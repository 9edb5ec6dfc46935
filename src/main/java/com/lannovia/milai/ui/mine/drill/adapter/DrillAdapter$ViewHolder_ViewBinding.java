/*
 * Fills a DrillAdapter row holder's tvTitle, tvTime and tvCoin from its row view and nulls them on
 * unbind. ButterKnife.bind in the holder's constructor leads here, so every row passed to it must
 * contain tv_title, tv_time and tv_coin of TextView type, or construction throws.
 */
package com.lannovia.milai.ui.mine.drill.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class DrillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrillAdapter.ViewHolder target;

  @UiThread
  public DrillAdapter$ViewHolder_ViewBinding(DrillAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrillAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvCoin = null;
  }
}
