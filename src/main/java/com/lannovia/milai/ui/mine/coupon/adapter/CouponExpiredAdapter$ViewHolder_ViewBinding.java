/*
 * Connects an expired-coupon row holder's view fields to the children of an inflated row, and
 * clears them again. The constructor looks up three text views, the sliding container and two
 * layouts by id and type. unbind nulls all six fields and can succeed only once per binding
 * object.
 */
package com.lannovia.milai.ui.mine.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;

public class CouponExpiredAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind nulls it, so a later unbind can tell the bindings are already
   * gone.
   */
  private CouponExpiredAdapter.ViewHolder target;

  @UiThread
  public CouponExpiredAdapter$ViewHolder_ViewBinding(CouponExpiredAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if its id is missing or the view is not of the requested class, so the
    // layout must provide all six ids.
    target.tvExpiredPrice = Utils.findRequiredViewAsType(source, R.id.tv_expired_price, "field 'tvExpiredPrice'", TextView.class);
    target.tvExpiredDiscount = Utils.findRequiredViewAsType(source, R.id.tv_expired_discount, "field 'tvExpiredDiscount'", TextView.class);
    target.tvExpiredDate = Utils.findRequiredViewAsType(source, R.id.tv_expired_date, "field 'tvExpiredDate'", TextView.class);
    target.sliding = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'sliding'", SlidingButtonView.class);
    target.rlvExpired = Utils.findRequiredViewAsType(source, R.id.rlv_coupon_expired, "field 'rlvExpired'", RelativeLayout.class);
    target.rlvDelete = Utils.findRequiredViewAsType(source, R.id.relative_delete, "field 'rlvDelete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponExpiredAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpiredPrice = null;
    target.tvExpiredDiscount = null;
    target.tvExpiredDate = null;
    target.sliding = null;
    target.rlvExpired = null;
    target.rlvDelete = null;
  }
}
