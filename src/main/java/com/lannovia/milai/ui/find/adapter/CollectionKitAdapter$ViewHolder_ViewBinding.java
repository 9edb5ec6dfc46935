/*
 * Assigns the image, title and tag views of a CollectionKitAdapter row to its holder's fields, and
 * clears them again on unbind. The row must contain all three ids with the expected view types, or
 * construction throws.
 */
package com.lannovia.milai.ui.find.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;

public class CollectionKitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionKitAdapter.ViewHolder target;

  public CollectionKitAdapter$ViewHolder_ViewBinding(CollectionKitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when this lookup fails.
    target.imageCollectionKit = Utils.findRequiredViewAsType(source, R.id.image_collection_kit, "field 'imageCollectionKit'", RoundImageView.class);
    target.tvCollectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_collection_title, "field 'tvCollectionTitle'", TextView.class);
    target.tvCollectionTag = Utils.findRequiredViewAsType(source, R.id.tv_collection_tag, "field 'tvCollectionTag'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionKitAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind fails the check above.
    this.target = null;

    target.imageCollectionKit = null;
    target.tvCollectionTitle = null;
    target.tvCollectionTag = null;
  }
}
