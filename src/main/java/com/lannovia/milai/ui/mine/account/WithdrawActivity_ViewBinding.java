/*
 * Binds WithdrawActivity's views and routes clicks on six of them to its onViewClicked. Each
 * clickable view is found, cast to its field type, kept in a private field, and given a
 * DebouncingOnClickListener that forwards the clicked view. The other seven views are only looked
 * up. unbind nulls every activity field, then removes the six listeners and drops the kept views,
 * and throws if called twice.
 */
package com.lannovia.milai.ui.mine.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Raw references to the six clickable views, kept so unbind can clear their listeners after the
   * activity's fields are already null.
   */
  private View cbSankView;
  private View rlvSankView;
  private View cbChangeView;
  private View rlvChangeView;
  private View tvWithdrawView;
  private View tvAllWithdrawView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // The decor view is the search root, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports every binding that
    // needs it. castView then checks the type as a separate step.
    view = Utils.findRequiredView(source, R.id.cb_sank, "field 'cbSank' and method 'onViewClicked'");
    target.cbSank = Utils.castView(view, R.id.cb_sank, "field 'cbSank'", CheckBox.class);
    cbSankView = view;
    // ButterKnife's debouncing listener ignores clicks that follow closely on one it has just
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself, so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlv_sank, "field 'rlvSank' and method 'onViewClicked'");
    target.rlvSank = Utils.castView(view, R.id.rlv_sank, "field 'rlvSank'", RelativeLayout.class);
    rlvSankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_change, "field 'cbChange' and method 'onViewClicked'");
    target.cbChange = Utils.castView(view, R.id.cb_change, "field 'cbChange'", CheckBox.class);
    cbChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlv_change, "field 'rlvChange' and method 'onViewClicked'");
    target.rlvChange = Utils.castView(view, R.id.rlv_change, "field 'rlvChange'", RelativeLayout.class);
    rlvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw' and method 'onViewClicked'");
    target.tvAllWithdraw = Utils.castView(view, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
    tvAllWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference is kept for
    // unbind.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.editWithdraw = Utils.findRequiredViewAsType(source, R.id.edit_withdraw, "field 'editWithdraw'", EditText.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tvWeChatTip = Utils.findRequiredViewAsType(source, R.id.tv_wechat_tip, "field 'tvWeChatTip'", TextView.class);
    target.tvBankcardTip = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_tip, "field 'tvBankcardTip'", TextView.class);
    target.tvHandlingFee = Utils.findRequiredViewAsType(source, R.id.tv_handling_fee, "field 'tvHandlingFee'", TextView.class);
    target.linearHandling = Utils.findRequiredViewAsType(source, R.id.linear_handling, "field 'linearHandling'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of running the cleanup
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSank = null;
    target.rlvSank = null;
    target.cbChange = null;
    target.rlvChange = null;
    target.tvWithdraw = null;
    target.tvAllWithdraw = null;
    target.tvBalance = null;
    target.editWithdraw = null;
    target.tv_bank = null;
    target.tvWeChatTip = null;
    target.tvBankcardTip = null;
    target.tvHandlingFee = null;
    target.linearHandling = null;

    // Listeners are removed through the kept views, because the matching activity fields were
    // nulled just above.
    cbSankView.setOnClickListener(null);
    cbSankView = null;
    rlvSankView.setOnClickListener(null);
    rlvSankView = null;
    cbChangeView.setOnClickListener(null);
    cbChangeView = null;
    rlvChangeView.setOnClickListener(null);
    rlvChangeView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvAllWithdrawView.setOnClickListener(null);
    tvAllWithdrawView = null;
  }
}
