/*
 * Binds the six child views of a game-kit row to the holder's fields by resource id when
 * constructed, and empties them again on unbind. The constructor fills the fields from the given
 * source view. unbind nulls both the stored target and every field, so a second call throws
 * instead of running twice.
 */
package com.lannovia.milai.ui.game.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;

public class GameKitAdapter$GameKitViewHolder_ViewBinding implements Unbinder {
  private GameKitAdapter.GameKitViewHolder target;

  public GameKitAdapter$GameKitViewHolder_ViewBinding(GameKitAdapter.GameKitViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // the source view or the view has another type, so a changed row layout fails here at bind
    // time.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.linearPrice = Utils.findRequiredViewAsType(source, R.id.linear_price, "field 'linearPrice'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
  }

  @Override
  public void unbind() {
    GameKitAdapter.GameKitViewHolder target = this.target;
    // The target is taken into a local and cleared before the fields are nulled, and this null
    // check is what detects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvPrice = null;
    target.linearPrice = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvFree = null;
  }
}
