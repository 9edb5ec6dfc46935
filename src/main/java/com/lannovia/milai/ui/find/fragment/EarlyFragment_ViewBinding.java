/*
 * Binds EarlyFragment's more icon, tab strip and pager from the inflated layout and clears all
 * three on unbind. Each lookup throws if the view is missing or has a different type. The binding
 * holds its target only until the first unbind, so later unbind calls fail.
 */
package com.lannovia.milai.ui.find.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class EarlyFragment_ViewBinding implements Unbinder {
  private EarlyFragment target;

  @UiThread
  public EarlyFragment_ViewBinding(EarlyFragment target, View source) {
    this.target = target;

    // The same source view is searched for each of the three ids; the string only names the field
    // in the error message.
    target.iconMore = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'iconMore'", ImageView.class);
    target.tabParenting = Utils.findRequiredViewAsType(source, R.id.tab_parenting, "field 'tabParenting'", TabLayout.class);
    target.vpParenting = Utils.findRequiredViewAsType(source, R.id.vp_parenting, "field 'vpParenting'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EarlyFragment target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconMore = null;
    target.tabParenting = null;
    target.vpParenting = null;
  }
}
