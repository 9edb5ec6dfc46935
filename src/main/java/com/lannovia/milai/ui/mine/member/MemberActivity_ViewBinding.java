/*
 * Binds MemberActivity's views by id from the source view and routes clicks on the discount
 * toggle, the pay button and the coupon row to onViewClicked through debouncing listeners. The
 * three clickable views are kept in fields so that unbind can detach their listeners as well as
 * null the activity's view fields. A second unbind throws.
 */
package com.lannovia.milai.ui.mine.member;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  private View btnDiscountView;

  private View btnPayView;

  /**
   * The coupon row is bound only for its click and has no field in MemberActivity, so this is the
   * only reference kept to it.
   */
  private View relativeCouponView;

  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerPay = Utils.findRequiredViewAsType(source, R.id.recycler_pay, "field 'recyclerPay'", RecyclerView.class);
    target.recyclerPrivilege = Utils.findRequiredViewAsType(source, R.id.recycler_privilege, "field 'recyclerPrivilege'", RecyclerView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    // Looked up as a plain View first so that one reference serves both the typed field and the
    // click listener; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_discount, "field 'btnDiscount' and method 'onViewClicked'");
    target.btnDiscount = Utils.castView(view, R.id.btn_discount, "field 'btnDiscount'", ImageView.class);
    btnDiscountView = view;
    // Clicks that follow too closely on an earlier one are ignored. All three listeners forward
    // the clicked view, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btnCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'btnCoupon'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tv_member_date = Utils.findRequiredViewAsType(source, R.id.tv_member_date, "field 'tv_member_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_coupon, "method 'onViewClicked'");
    relativeCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPay = null;
    target.recyclerPrivilege = null;
    target.tvDiscountPrice = null;
    target.btnDiscount = null;
    target.btnCoupon = null;
    target.tvPrice = null;
    target.radioGroup = null;
    target.tv_member_date = null;
    target.btnPay = null;

    // Listeners are cleared before the references are dropped, so the views no longer reach the
    // activity through them after unbinding.
    btnDiscountView.setOnClickListener(null);
    btnDiscountView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    relativeCouponView.setOnClickListener(null);
    relativeCouponView = null;
  }
}
