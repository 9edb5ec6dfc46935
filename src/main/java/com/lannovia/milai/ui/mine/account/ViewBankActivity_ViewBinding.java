/*
 * Binds ViewBankActivity's bank name, card number and replace button from the layout into its
 * fields, and clears them on unbind. Each lookup throws, naming the field, if its id is missing or
 * the view is not a TextView. unbind can run only once.
 */
package com.lannovia.milai.ui.mine.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class ViewBankActivity_ViewBinding implements Unbinder {
  private ViewBankActivity target;

  public ViewBankActivity_ViewBinding(ViewBankActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ViewBankActivity_ViewBinding(ViewBankActivity target, View source) {
    this.target = target;

    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankcardNum = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_num, "field 'tvBankcardNum'", TextView.class);
    target.tvReplace = Utils.findRequiredViewAsType(source, R.id.tv_replace, "field 'tvReplace'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewBankActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvBankcardNum = null;
    target.tvReplace = null;
  }
}
