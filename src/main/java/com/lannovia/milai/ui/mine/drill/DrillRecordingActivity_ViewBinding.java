/*
 * Binds DrillRecordingActivity's single XRecyclerView field by id, searching the window's decor
 * view when no root is given, and nulls it in unbind. The lookup throws if R.id.recyclerView is
 * absent or of another type, and calling unbind twice throws IllegalStateException.
 */
package com.lannovia.milai.ui.mine.drill;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DrillRecordingActivity_ViewBinding implements Unbinder {
  private DrillRecordingActivity target;

  public DrillRecordingActivity_ViewBinding(DrillRecordingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrillRecordingActivity_ViewBinding(DrillRecordingActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DrillRecordingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
