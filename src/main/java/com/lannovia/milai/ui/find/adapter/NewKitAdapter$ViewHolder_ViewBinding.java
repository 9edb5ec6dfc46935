/*
 * Wires a NewKitAdapter.ViewHolder to its row view. The constructor looks up each view by id in
 * source, casts it where a type is given, and stores it in the holder's fields. unbind later
 * clears those same fields. The target field also records whether the binding is still live, so
 * unbind may run only once per binding.
 */
package com.lannovia.milai.ui.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;

public class NewKitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewKitAdapter.ViewHolder target;

  @UiThread
  public NewKitAdapter$ViewHolder_ViewBinding(NewKitAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source, naming the field in its
    // message, so the row layout must contain every id listed here.
    target.imageKit = Utils.findRequiredViewAsType(source, R.id.image_kit, "field 'imageKit'", RoundImageView.class);
    target.viewKit = Utils.findRequiredView(source, R.id.view_kit, "field 'viewKit'");
    target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", TextView.class);
    target.tvKitPrice = Utils.findRequiredViewAsType(source, R.id.tv_kit_price, "field 'tvKitPrice'", TextView.class);
    target.tvKitUnit = Utils.findRequiredViewAsType(source, R.id.tv_kit_unit, "field 'tvKitUnit'", TextView.class);
    target.tvKitTitle = Utils.findRequiredViewAsType(source, R.id.tv_kit_title, "field 'tvKitTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewKitAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageKit = null;
    target.viewKit = null;
    target.free = null;
    target.tvKitPrice = null;
    target.tvKitUnit = null;
    target.tvKitTitle = null;
    target.tvTag = null;
  }
}
