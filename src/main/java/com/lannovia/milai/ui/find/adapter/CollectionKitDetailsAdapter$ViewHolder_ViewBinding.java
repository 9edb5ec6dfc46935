/*
 * Finds the seven views of a CollectionKitDetailsAdapter row by id and stores them in the holder's
 * fields, checking each view's class. Unbind clears all seven fields. The binding keeps a
 * reference to the holder until unbind, which may run only once.
 */
package com.lannovia.milai.ui.find.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;

public class CollectionKitDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionKitDetailsAdapter.ViewHolder target;

  public CollectionKitDetailsAdapter$ViewHolder_ViewBinding(
      CollectionKitDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageEarly = Utils.findRequiredViewAsType(source, R.id.image_early, "field 'imageEarly'", RoundImageView.class);
    target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", TextView.class);
    // The ids here must match the row layout exactly, including case; a missing id or a view of
    // another class makes construction throw.
    target.tvCheastListTitle = Utils.findRequiredViewAsType(source, R.id.tv_cheastList_title, "field 'tvCheastListTitle'", TextView.class);
    target.flowCheatsList = Utils.findRequiredViewAsType(source, R.id.flow_cheatsList, "field 'flowCheatsList'", FlowLayout.class);
    target.tvCheatsListNum = Utils.findRequiredViewAsType(source, R.id.tv_cheatsList_num, "field 'tvCheatsListNum'", TextView.class);
    target.tvCheatsListPrice = Utils.findRequiredViewAsType(source, R.id.tv_cheatsList_price, "field 'tvCheatsListPrice'", TextView.class);
    target.textParenting = Utils.findRequiredViewAsType(source, R.id.text_parenting, "field 'textParenting'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionKitDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call throw at the check above.
    this.target = null;

    target.imageEarly = null;
    target.free = null;
    target.tvCheastListTitle = null;
    target.flowCheatsList = null;
    target.tvCheatsListNum = null;
    target.tvCheatsListPrice = null;
    target.textParenting = null;
  }
}
