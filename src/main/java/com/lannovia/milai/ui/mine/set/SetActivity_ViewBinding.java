/*
 * Connects SetActivity's views to its fields and its click handler. The constructor looks up
 * tv_phone and btn_remind into the activity's fields and sends clicks on five buttons to
 * onViewClicked through debouncing listeners. Each clickable view is kept in its own field so that
 * unbind can detach its listener later. unbind clears both the activity fields and the listeners
 * and works once per binding; a second call throws IllegalStateException.
 */
package com.lannovia.milai.ui.mine.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View viewBtnRemind;

  private View viewBtnReplacePhone;

  private View viewBtnLogout;

  private View viewBtnAbout;

  private View viewBtnExit;

  public SetActivity_ViewBinding(SetActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // btn_remind is both a field and a click target, so one lookup serves both the cast into
    // btnRemind and the listener.
    view = Utils.findRequiredView(source, R.id.btn_remind, "field 'btnRemind' and method 'onViewClicked'");
    target.btnRemind = Utils.castView(view, R.id.btn_remind, "field 'btnRemind'", ImageView.class);
    viewBtnRemind = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself after a handled
    // click, so rapid taps do not send several toggle requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_replace_phone, "method 'onViewClicked'");
    viewBtnReplacePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "method 'onViewClicked'");
    viewBtnAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    viewBtnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A null target marks a binding that has already been cleared. Checking it first makes a
    // second unbind fail at once instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.btnRemind = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the activity, and the views would otherwise keep holding it.
    viewBtnRemind.setOnClickListener(null);
    viewBtnRemind = null;
    viewBtnReplacePhone.setOnClickListener(null);
    viewBtnReplacePhone = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
    viewBtnAbout.setOnClickListener(null);
    viewBtnAbout = null;
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
  }
}
