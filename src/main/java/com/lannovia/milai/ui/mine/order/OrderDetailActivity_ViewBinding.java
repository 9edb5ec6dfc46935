/*
 * Binds OrderDetailActivity's view fields to the views in its layout and wires its two buttons to
 * the activity's click handler, then undoes both on unbind. The constructor looks up each view by
 * resource id under a root view and casts it to the field's type. It also keeps the cancel and
 * confirm button views so unbind can remove their listeners. unbind may be called at most once: it
 * clears the target reference and every bound field, then detaches the two listeners.
 */
package com.lannovia.milai.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.zhy.view.flowlayout.FlowLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own btnCancel field is
   * nulled separately.
   */
  private View btnCancelView;
  private View btnConfirmView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws IllegalStateException, with the quoted description in its
   * message, when the id is absent under source or the view is not of the requested type, so the
   * layout must contain every id listed here.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.linearBg = Utils.findRequiredViewAsType(source, R.id.linear_bg, "field 'linearBg'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.relativeInvalidTime = Utils.findRequiredViewAsType(source, R.id.relative_invalid_time, "field 'relativeInvalidTime'", RelativeLayout.class);
    target.tvInvalidTime = Utils.findRequiredViewAsType(source, R.id.tv_invalid_time, "field 'tvInvalidTime'", TextView.class);
    target.linearPayComplete = Utils.findRequiredViewAsType(source, R.id.linear_pay_complete, "field 'linearPayComplete'", LinearLayout.class);
    View view;
    // The cancel and confirm buttons share the handler onViewClicked; the activity tells them
    // apart by the clicked view passed in.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCoverKit = Utils.findRequiredViewAsType(source, R.id.iv_cover_kit, "field 'ivCoverKit'", ImageView.class);
    target.ivCoverCheats = Utils.findRequiredViewAsType(source, R.id.iv_cover_cheats, "field 'ivCoverCheats'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flowLabel = Utils.findRequiredViewAsType(source, R.id.flow_label, "field 'flowLabel'", FlowLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Bound as a plain View with no type cast, so any view class may carry this id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.linearGroup = Utils.findRequiredViewAsType(source, R.id.linear_group, "field 'linearGroup'", LinearLayout.class);
    target.rlComplete = Utils.findRequiredViewAsType(source, R.id.relative_complete, "field 'rlComplete'", RelativeLayout.class);
    target.tvGroupComplete = Utils.findRequiredViewAsType(source, R.id.tv_group_complete, "field 'tvGroupComplete'", TextView.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.relative_cancel, "field 'rlCancel'", RelativeLayout.class);
    target.tvGroupCancel = Utils.findRequiredViewAsType(source, R.id.tv_group_cancel, "field 'tvGroupCancel'", TextView.class);
    target.rlRefund = Utils.findRequiredViewAsType(source, R.id.relative_refund, "field 'rlRefund'", RelativeLayout.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view hierarchy be garbage collected even while the
    // activity object is still referenced.
    target.tvStatus = null;
    target.tvCountdown = null;
    target.linearBg = null;
    target.tvNumber = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvPayWay = null;
    target.tvPrice = null;
    target.tvPriceTitle = null;
    target.relativeInvalidTime = null;
    target.tvInvalidTime = null;
    target.linearPayComplete = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.ivCoverKit = null;
    target.ivCoverCheats = null;
    target.tvTitle = null;
    target.flowLabel = null;
    target.tvCount = null;
    target.tvContent = null;
    target.line = null;
    target.linearGroup = null;
    target.rlComplete = null;
    target.tvGroupComplete = null;
    target.rlCancel = null;
    target.tvGroupCancel = null;
    target.rlRefund = null;
    target.tvRefund = null;

    // The anonymous listeners capture target, so removing them cuts the path from the button views
    // back to the activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
