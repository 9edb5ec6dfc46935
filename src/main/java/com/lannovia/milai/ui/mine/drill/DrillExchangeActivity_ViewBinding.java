/*
 * Binds DrillExchangeActivity's single XRecyclerView field by id, searching the window's decor
 * view when no root is given, and clears it in unbind. The lookup throws if R.id.recyclerView is
 * missing or is not an XRecyclerView, and a second unbind throws IllegalStateException.
 */
package com.lannovia.milai.ui.mine.drill;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DrillExchangeActivity_ViewBinding implements Unbinder {
  private DrillExchangeActivity target;

  public DrillExchangeActivity_ViewBinding(DrillExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrillExchangeActivity_ViewBinding(DrillExchangeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DrillExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
