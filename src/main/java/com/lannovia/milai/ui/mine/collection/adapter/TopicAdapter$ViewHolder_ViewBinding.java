/*
 * Connects each view field of a TopicAdapter row holder to its widget inside the row layout, and
 * clears those fields again. The constructor looks up every view by id under the given source
 * view, while unbind nulls the same nine fields and drops its reference to the holder, so a
 * binding can be unbound only once.
 */
package com.lannovia.milai.ui.mine.collection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;

public class TopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicAdapter.ViewHolder target;

  @UiThread
  public TopicAdapter$ViewHolder_ViewBinding(TopicAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to be of the requested class;
    // the quoted field name is used to describe a failed lookup.
    target.imageCollection = Utils.findRequiredViewAsType(source, R.id.image_collection, "field 'imageCollection'", ImageView.class);
    target.tvCollectionTag = Utils.findRequiredViewAsType(source, R.id.tv_collection_tag, "field 'tvCollectionTag'", TextView.class);
    target.tvCollectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_collection_title, "field 'tvCollectionTitle'", TextView.class);
    target.tvCollectionDesc = Utils.findRequiredViewAsType(source, R.id.tv_collection_desc, "field 'tvCollectionDesc'", TextView.class);
    target.sliding = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'sliding'", SlidingButtonView.class);
    target.rlvCollection = Utils.findRequiredViewAsType(source, R.id.rlv_collection, "field 'rlvCollection'", RelativeLayout.class);
    target.rlvDelete = Utils.findRequiredViewAsType(source, R.id.relative_delete, "field 'rlvDelete'", RelativeLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'text'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.ViewHolder target = this.target;
    // A second unbind call ends here with an exception, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCollection = null;
    target.tvCollectionTag = null;
    target.tvCollectionTitle = null;
    target.tvCollectionDesc = null;
    target.sliding = null;
    target.rlvCollection = null;
    target.rlvDelete = null;
    target.text = null;
    target.tvPrice = null;
  }
}
