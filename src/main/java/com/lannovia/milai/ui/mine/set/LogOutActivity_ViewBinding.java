/*
 * Binds tvPhone and routes clicks on btn_next and btn_protocol to LogOutActivity.onViewClicked,
 * which picks the action by the id of the clicked view. Only tvPhone is stored on the activity.
 * The two buttons are kept here only so unbind can clear their listeners, and unbind throws if it
 * is called a second time.
 */
package com.lannovia.milai.ui.mine.set;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class LogOutActivity_ViewBinding implements Unbinder {
  private LogOutActivity target;

  private View viewBtnNext;

  private View viewBtnProtocol;

  public LogOutActivity_ViewBinding(LogOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogOutActivity_ViewBinding(final LogOutActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // No activity field holds this button; the message names only the method, for the error raised
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol, "method 'onViewClicked'");
    viewBtnProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup means a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.tvPhone = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnProtocol.setOnClickListener(null);
    viewBtnProtocol = null;
  }
}
