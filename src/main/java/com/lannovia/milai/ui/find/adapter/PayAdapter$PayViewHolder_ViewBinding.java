/*
 * Binds a PayAdapter.PayViewHolder to its row: the constructor looks up the group number text and
 * the pay container by id and stores them in the holder. unbind nulls both once, throwing
 * IllegalStateException if the binding was already cleared. A missing id or wrong view class makes
 * the lookup throw.
 */
package com.lannovia.milai.ui.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class PayAdapter$PayViewHolder_ViewBinding implements Unbinder {
  private PayAdapter.PayViewHolder target;

  @UiThread
  public PayAdapter$PayViewHolder_ViewBinding(PayAdapter.PayViewHolder target, View source) {
    this.target = target;

    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.linearPay = Utils.findRequiredViewAsType(source, R.id.linear_pay, "field 'linearPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAdapter.PayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupNum = null;
    target.linearPay = null;
  }
}
