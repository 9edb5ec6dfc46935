/*
 * Connects the exchange-detail activity to its layout. The constructor fills fifteen fields from
 * the root view: one RoundImageView, twelve TextViews and two RelativeLayouts. It also routes
 * clicks on the copy control to target.onViewClicked(). unbind undoes both steps in the same
 * shape, nulling every field and removing the click listener. A binding can be unbound only once.
 */
package com.lannovia.milai.ui.mine.drill;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;

public class DrillRecordingDetailsActivity_ViewBinding implements Unbinder {
  private DrillRecordingDetailsActivity target;

  /**
   * The copy control has no field on the activity, so this reference is kept only so that unbind
   * can detach its listener later.
   */
  private View tvCopyView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window; the
   * activity's content view must already be set, or the required lookups throw.
   */
  public DrillRecordingDetailsActivity_ViewBinding(DrillRecordingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrillRecordingDetailsActivity_ViewBinding(final DrillRecordingDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.imageRecording = Utils.findRequiredViewAsType(source, R.id.image_recording, "field 'imageRecording'", RoundImageView.class);
    target.tvRecordingTitle = Utils.findRequiredViewAsType(source, R.id.tv_recording_title, "field 'tvRecordingTitle'", TextView.class);
    target.tvRecordingContent = Utils.findRequiredViewAsType(source, R.id.tv_recording_content, "field 'tvRecordingContent'", TextView.class);
    target.tvRecordingPrice = Utils.findRequiredViewAsType(source, R.id.tv_recording_price, "field 'tvRecordingPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvExchangeNumber = Utils.findRequiredViewAsType(source, R.id.tv_exchange_number, "field 'tvExchangeNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvFlowNumber = Utils.findRequiredViewAsType(source, R.id.tv_flow_number, "field 'tvFlowNumber'", TextView.class);
    target.relativeDelivery = Utils.findRequiredViewAsType(source, R.id.relative_delivery, "field 'relativeDelivery'", RelativeLayout.class);
    target.relativeNumber = Utils.findRequiredViewAsType(source, R.id.relative_number, "field 'relativeNumber'", RelativeLayout.class);
    // The description string appears only in the exception message thrown when R.id.tv_copy is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DrillRecordingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageRecording = null;
    target.tvRecordingTitle = null;
    target.tvRecordingContent = null;
    target.tvRecordingPrice = null;
    target.tvStatus = null;
    target.tvOrderNumber = null;
    target.tvPaymentTime = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvExchangeNumber = null;
    target.tvPrice = null;
    target.tvDeliveryTime = null;
    target.tvFlowNumber = null;
    target.relativeDelivery = null;
    target.relativeNumber = null;

    // The listener captures target, so it is removed before the reference is dropped; otherwise
    // the view would keep reaching the activity through it.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
