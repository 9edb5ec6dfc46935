/*
 * Binds CollectionFragment's list view from the inflated layout and clears that field on unbind.
 * The binding holds its target only between construction and the first unbind call.
 */
package com.lannovia.milai.ui.find.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  @UiThread
  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not an XRecyclerView.
    target.xrlvCollection = Utils.findRequiredViewAsType(source, R.id.xrlv_collection, "field 'xrlvCollection'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionFragment target = this.target;
    // A second unbind is rejected, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrlvCollection = null;
  }
}
