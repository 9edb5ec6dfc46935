/*
 * Fills an AreaAdapter row holder's address text, leading image and check mark from the given row
 * view. Each is a required, typed lookup that fails if the view is absent or of another type.
 * unbind nulls those fields and throws on a second call, because the target reference is cleared
 * the first time.
 */
package com.lannovia.milai.ui.area;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class AreaAdapter$AreaViewHolder_ViewBinding implements Unbinder {
  private AreaAdapter.AreaViewHolder target;

  @UiThread
  public AreaAdapter$AreaViewHolder_ViewBinding(AreaAdapter.AreaViewHolder target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    AreaAdapter.AreaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.image = null;
    target.ivCheck = null;
  }
}
