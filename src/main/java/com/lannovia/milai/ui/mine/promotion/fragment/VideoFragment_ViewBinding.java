/*
 * Stores the source view's R.id.recyclerView XRecyclerView in the fragment's recyclerView field;
 * unbind nulls it so the fragment no longer holds the view.
 */
package com.lannovia.milai.ui.mine.promotion.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // target is null after the first unbind, so a second call throws instead of acting.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
