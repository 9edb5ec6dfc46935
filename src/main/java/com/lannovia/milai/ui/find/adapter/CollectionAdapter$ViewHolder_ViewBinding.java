/*
 * Connects each view field of CollectionAdapter.ViewHolder to the view with the matching id inside
 * a row, and later clears those fields. The constructor looks up every view at once. Unbind
 * releases the references and may be called only once.
 */
package com.lannovia.milai.ui.find.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;

public class CollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionAdapter.ViewHolder target;

  public CollectionAdapter$ViewHolder_ViewBinding(CollectionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class;
    // the quoted text names the field in that error.
    target.imageCollection = Utils.findRequiredViewAsType(source, R.id.image_collection, "field 'imageCollection'", RoundImageView.class);
    target.tvCollectionTag = Utils.findRequiredViewAsType(source, R.id.tv_collection_tag, "field 'tvCollectionTag'", TextView.class);
    target.tvCollectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_collection_title, "field 'tvCollectionTitle'", TextView.class);
    target.tvCollectionDesc = Utils.findRequiredViewAsType(source, R.id.tv_collection_desc, "field 'tvCollectionDesc'", TextView.class);
    target.tvCollectionPrice = Utils.findRequiredViewAsType(source, R.id.tv_collection_price, "field 'tvCollectionPrice'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later call to unbind fail at the check above.
    this.target = null;

    target.imageCollection = null;
    target.tvCollectionTag = null;
    target.tvCollectionTitle = null;
    target.tvCollectionDesc = null;
    target.tvCollectionPrice = null;
    target.text = null;
  }
}
