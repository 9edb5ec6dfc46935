/*
 * Binds EarlySubclassFragment's list view and floating button from the inflated layout and sets
 * both fields back to null on unbind. A view that is missing or of the wrong type throws at bind
 * time. The binding holds its target only until the first unbind, so any later unbind throws.
 */
package com.lannovia.milai.ui.find.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;

public class EarlySubclassFragment_ViewBinding implements Unbinder {
  private EarlySubclassFragment target;

  @UiThread
  public EarlySubclassFragment_ViewBinding(EarlySubclassFragment target, View source) {
    this.target = target;

    // The list must be an XRecyclerView and the button must be the FloatingActionButton type the
    // fragment attaches scroll listeners to.
    target.rlvEarly = Utils.findRequiredViewAsType(source, R.id.rlv_early, "field 'rlvEarly'", XRecyclerView.class);
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    EarlySubclassFragment target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvEarly = null;
    target.fabAdd = null;
  }
}
