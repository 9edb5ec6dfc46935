/*
 * Fills the four view fields of PackageAdapter.PackageViewHolder from an inflated row and nulls
 * them on unbind. Calling unbind a second time throws.
 */
package com.lannovia.milai.ui.mine.member.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class PackageAdapter$PackageViewHolder_ViewBinding implements Unbinder {
  private PackageAdapter.PackageViewHolder target;

  @UiThread
  public PackageAdapter$PackageViewHolder_ViewBinding(PackageAdapter.PackageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is missing from the
    // source view.
    target.tvPackageTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_title, "field 'tvPackageTitle'", TextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_package, "field 'linearLayout'", LinearLayout.class);
    // view_package is kept as a plain View, so findRequiredView is used with no type cast; the
    // adapter only changes its background.
    target.view_package = Utils.findRequiredView(source, R.id.view_package, "field 'view_package'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageAdapter.PackageViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackageTitle = null;
    target.tvPackagePrice = null;
    target.linearLayout = null;
    target.view_package = null;
  }
}
