/*
 * Wires CustomerServiceDialog's RecyclerView field and its close button click, and clears them
 * again. The one-argument constructor uses the dialog window's decor view as the search root. The
 * two-argument form takes any source view. unbind nulls the field and removes the click listener.
 */
package com.lannovia.milai.ui.mine.cs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class CustomerServiceDialog_ViewBinding implements Unbinder {
  private CustomerServiceDialog target;

  /**
   * Keeps the close button so unbind can remove its listener.
   */
  private View view2131230830;

  @UiThread
  public CustomerServiceDialog_ViewBinding(CustomerServiceDialog target) {
    // Searches from the window's decor view, which must already hold the dialog content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceDialog_ViewBinding(final CustomerServiceDialog target, View source) {
    this.target = target;

    View view;
    target.rlvDialogCustomer = Utils.findRequiredViewAsType(source, R.id.rlv_dialog_customer, "field 'rlvDialogCustomer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    view2131230830 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, then calls the dialog's close
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvDialogCustomer = null;

    // Removing the listener drops its reference to the dialog before the button reference is
    // cleared.
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
  }
}
