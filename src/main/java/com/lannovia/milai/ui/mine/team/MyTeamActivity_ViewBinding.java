/*
 * Connects MyTeamActivity to its layout. The constructor looks up every annotated view by id,
 * stores it in the activity's fields, and gives the four tab rows click listeners that call
 * onViewClicked with the tapped view. Those four rows are also kept in fields here so unbind can
 * detach their listeners. unbind clears the activity's fields and the listeners, and may be called
 * only once per binding.
 */
package com.lannovia.milai.ui.mine.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  /**
   * Holds the linear_total row so unbind can remove its click listener. The next three fields do
   * the same for linear_month, linear_month_register and linear_month_member, in that order.
   */
  private View view7f090115;

  private View view7f090114;

  private View view7f090116;

  private View view7f090113;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set
    // when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted string names the field in that error.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalMonthInc = Utils.findRequiredViewAsType(source, R.id.tv_total_month_inc, "field 'tvTotalMonthInc'", TextView.class);
    target.tvTotalMonthInviteRegister = Utils.findRequiredViewAsType(source, R.id.tv_total_month_invite_register, "field 'tvTotalMonthInviteRegister'", TextView.class);
    target.tvTotalMonthInviteMember = Utils.findRequiredViewAsType(source, R.id.tv_total_month_invite_member, "field 'tvTotalMonthInviteMember'", TextView.class);
    target.framTeam = Utils.findRequiredViewAsType(source, R.id.fram_team, "field 'framTeam'", FrameLayout.class);
    View view;
    // The row is found once and then cast, so the same View can go into the activity field, be
    // kept for unbind and receive a listener.
    view = Utils.findRequiredView(source, R.id.linear_total, "field 'linearTotal' and method 'onViewClicked'");
    target.linearTotal = Utils.castView(view, R.id.linear_total, "field 'linearTotal'", LinearLayout.class);
    view7f090115 = view;
    // The debouncing listener ignores taps that arrive right after one it has just handled, then
    // passes the tapped view on. onViewClicked tells the tabs apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_month, "field 'linearMonth' and method 'onViewClicked'");
    target.linearMonth = Utils.castView(view, R.id.linear_month, "field 'linearMonth'", LinearLayout.class);
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_month_register, "field 'linearMonthRegister' and method 'onViewClicked'");
    target.linearMonthRegister = Utils.castView(view, R.id.linear_month_register, "field 'linearMonthRegister'", LinearLayout.class);
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_month_member, "field 'linearMonthMember' and method 'onViewClicked'");
    target.linearMonthMember = Utils.castView(view, R.id.linear_month_member, "field 'linearMonthMember'", LinearLayout.class);
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Indicator views are bound as plain View, so no class check is made for them.
    target.viewTotal = Utils.findRequiredView(source, R.id.view_total, "field 'viewTotal'");
    target.viewMonth = Utils.findRequiredView(source, R.id.view_month, "field 'viewMonth'");
    target.viewMonthRegister = Utils.findRequiredView(source, R.id.view_month_register, "field 'viewMonthRegister'");
    target.viewMonthMember = Utils.findRequiredView(source, R.id.view_month_member, "field 'viewMonthMember'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    // target is nulled before the fields below, so a second unbind reaches this check and fails
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvTotalMonthInc = null;
    target.tvTotalMonthInviteRegister = null;
    target.tvTotalMonthInviteMember = null;
    target.framTeam = null;
    target.linearTotal = null;
    target.linearMonth = null;
    target.linearMonthRegister = null;
    target.linearMonthMember = null;
    target.viewTotal = null;
    target.viewMonth = null;
    target.viewMonthRegister = null;
    target.viewMonthMember = null;

    // Removing the listeners stops these views from keeping the activity reachable through
    // target.onViewClicked after unbind.
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
  }
}
