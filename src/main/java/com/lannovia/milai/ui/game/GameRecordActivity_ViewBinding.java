/*
 * Connects GameRecordActivity's recycler view field to the view with id recyclerView and clears
 * that field again on unbind.
 */
package com.lannovia.milai.ui.game;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GameRecordActivity_ViewBinding implements Unbinder {
  private GameRecordActivity target;

  public GameRecordActivity_ViewBinding(GameRecordActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GameRecordActivity_ViewBinding(GameRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    GameRecordActivity target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
