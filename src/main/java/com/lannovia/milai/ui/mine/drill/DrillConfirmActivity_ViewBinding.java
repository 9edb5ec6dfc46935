/*
 * Wires DrillConfirmActivity's layout to its fields with ButterKnife. The constructor looks up
 * each view by id under the source view, casts it to the field's type and stores it on the
 * activity. It also attaches a click listener to five of those views, and each listener forwards
 * to the activity's single onViewClicked(View). Those five views are also kept here, so unbind can
 * detach their listeners after it has cleared the activity's fields. Binding must happen after the
 * activity's content view is set, and unbind works only once.
 */
package com.lannovia.milai.ui.mine.drill;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class DrillConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
   */
  private DrillConfirmActivity target;

  /**
   * The clickable views are kept apart from the target's fields because unbind nulls those fields
   * before it removes the listeners.
   */
  private View backClick;
  private View plusClick;
  private View lessClick;
  private View selectClick;
  private View exchangeClick;

  public DrillConfirmActivity_ViewBinding(DrillConfirmActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered. The layout
    // must already be inflated, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public DrillConfirmActivity_ViewBinding(final DrillConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if R.id.back is
    // absent, and castView throws if the view is not an ImageView. A layout change therefore fails
    // here rather than leaving a null field to crash later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap runs onViewClicked once. The clicked view is passed on, which lets
    // one handler serve all five clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvConfirmNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_num, "field 'tvConfirmNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    plusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_less, "field 'ivLess' and method 'onViewClicked'");
    target.ivLess = Utils.castView(view, R.id.iv_less, "field 'ivLess'", ImageView.class);
    lessClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecipient = Utils.findRequiredViewAsType(source, R.id.tv_recipient, "field 'tvRecipient'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    selectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConsumption = Utils.findRequiredViewAsType(source, R.id.tv_consumption, "field 'tvConsumption'", TextView.class);
    target.tvConfirmPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_price, "field 'tvConfirmPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    exchangeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_confirm, "field 'scrollView'", ScrollView.class);
    target.rlvBack = Utils.findRequiredViewAsType(source, R.id.rlv_back, "field 'rlvBack'", RelativeLayout.class);
    target.imageConfirm = Utils.findRequiredViewAsType(source, R.id.image_confirm, "field 'imageConfirm'", ImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    target.tvExchangeNumber = Utils.findRequiredViewAsType(source, R.id.tv_exchange_number, "field 'tvExchangeNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared first, so a second unbind hits the exception
    // below instead of clearing everything again.
    DrillConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to its views after unbinding.
    // Any later use of these fields in the activity throws NullPointerException.
    target.back = null;
    target.tvConfirmNum = null;
    target.ivPlus = null;
    target.ivLess = null;
    target.tvRecipient = null;
    target.tvPhone = null;
    target.tvSelect = null;
    target.tvConsumption = null;
    target.tvConfirmPrice = null;
    target.tvExchange = null;
    target.editNumber = null;
    target.scrollView = null;
    target.rlvBack = null;
    target.imageConfirm = null;
    target.editName = null;
    target.editPhone = null;
    target.editAddress = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvAllNumber = null;
    target.tvExchangeNumber = null;

    // Each listener is an anonymous class that captures the target, so clearing it drops the
    // view's reference back to the activity.
    backClick.setOnClickListener(null);
    backClick = null;
    plusClick.setOnClickListener(null);
    plusClick = null;
    lessClick.setOnClickListener(null);
    lessClick = null;
    selectClick.setOnClickListener(null);
    selectClick = null;
    exchangeClick.setOnClickListener(null);
    exchangeClick = null;
  }
}
