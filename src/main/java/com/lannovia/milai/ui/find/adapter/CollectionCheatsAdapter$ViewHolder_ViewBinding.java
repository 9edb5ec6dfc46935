/*
 * Looks up the eight views of a CollectionCheatsAdapter row by id and stores them in the holder's
 * fields, then sets them back to null on unbind. All lookups happen once in the constructor.
 * Unbind is allowed only once, after which the holder keeps no references to the row's views.
 */
package com.lannovia.milai.ui.find.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;

public class CollectionCheatsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionCheatsAdapter.ViewHolder target;

  public CollectionCheatsAdapter$ViewHolder_ViewBinding(CollectionCheatsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from the row or the found view is not of the
    // named class.
    target.imageKitlist = Utils.findRequiredViewAsType(source, R.id.image_kitlist, "field 'imageKitlist'", RoundImageView.class);
    target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", TextView.class);
    target.tvKitlistTitle = Utils.findRequiredViewAsType(source, R.id.tv_kitlist_title, "field 'tvKitlistTitle'", TextView.class);
    // viewCheats is found as a plain View, so unlike the other fields it gets no class check.
    target.viewCheats = Utils.findRequiredView(source, R.id.view_cheats, "field 'viewCheats'");
    target.tvKitlistNum = Utils.findRequiredViewAsType(source, R.id.tv_kitlist_num, "field 'tvKitlistNum'", TextView.class);
    target.tvKitlistPrice = Utils.findRequiredViewAsType(source, R.id.tv_kitlist_price, "field 'tvKitlistPrice'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.flowKitilist = Utils.findRequiredViewAsType(source, R.id.flow_kitilist, "field 'flowKitilist'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    CollectionCheatsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The first unbind clears target before nulling the fields, so a second call finds it null and
    // throws.
    this.target = null;

    target.imageKitlist = null;
    target.free = null;
    target.tvKitlistTitle = null;
    target.viewCheats = null;
    target.tvKitlistNum = null;
    target.tvKitlistPrice = null;
    target.text = null;
    target.flowKitilist = null;
  }
}
