/*
 * Connects PayActivity's annotated fields to views found under a root view and routes pay button
 * clicks to onViewClicked. Each lookup fails with the given field description if the id is missing
 * or the view has the wrong type. unbind clears every field and the click listener, and it may run
 * only once.
 */
package com.lannovia.milai.ui.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.zhy.view.flowlayout.FlowLayout;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept separately because unbind nulls target.tvPays but still needs the button to remove its
   * listener.
   */
  private View tvPaysView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    target.imagePay = Utils.findRequiredViewAsType(source, R.id.image_pay, "field 'imagePay'", ImageView.class);
    View view;
    // Looked up once as a plain View so that the same instance serves the field, the listener and
    // later unbinding.
    view = Utils.findRequiredView(source, R.id.tv_pays, "field 'tvPays' and method 'onViewClicked'");
    target.tvPays = Utils.castView(view, R.id.tv_pays, "field 'tvPays'", TextView.class);
    tvPaysView = view;
    // Ignores rapid repeat taps, and each accepted tap calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.payFlow = Utils.findRequiredViewAsType(source, R.id.pay_flow, "field 'payFlow'", FlowLayout.class);
    target.radioWechat = Utils.findRequiredViewAsType(source, R.id.radio_wechat, "field 'radioWechat'", RadioButton.class);
    target.radioAlipay = Utils.findRequiredViewAsType(source, R.id.radio_alipay, "field 'radioAlipay'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.payTitle = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'payTitle'", TextView.class);
    target.payRmb = Utils.findRequiredViewAsType(source, R.id.pay_rmb, "field 'payRmb'", TextView.class);
    target.pay_num = Utils.findRequiredViewAsType(source, R.id.pay_num, "field 'pay_num'", TextView.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
    target.linearPayWay = Utils.findRequiredViewAsType(source, R.id.linear_pay_way, "field 'linearPayWay'", LinearLayout.class);
    target.rlvPayWay = Utils.findRequiredViewAsType(source, R.id.rlv_pay_way, "field 'rlvPayWay'", RelativeLayout.class);
    target.rlvGroup = Utils.findRequiredViewAsType(source, R.id.rlv_group, "field 'rlvGroup'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // Bound as a plain View because the activity only changes its layout params and visibility.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.linearPay = Utils.findRequiredViewAsType(source, R.id.linear_pay, "field 'linearPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePay = null;
    target.tvPays = null;
    target.payFlow = null;
    target.radioWechat = null;
    target.radioAlipay = null;
    target.radioGroup = null;
    target.payTitle = null;
    target.payRmb = null;
    target.pay_num = null;
    target.pay_price = null;
    target.linearPayWay = null;
    target.rlvPayWay = null;
    target.rlvGroup = null;
    target.tvDesc = null;
    target.tvPay = null;
    target.view = null;
    target.linearPay = null;

    // Removing the listener stops the button from referring back to this binding and the activity.
    tvPaysView.setOnClickListener(null);
    tvPaysView = null;
  }
}
