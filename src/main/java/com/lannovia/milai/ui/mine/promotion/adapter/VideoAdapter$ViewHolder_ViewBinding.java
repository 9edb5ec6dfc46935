/*
 * Connects each view field of a video list row holder to the matching child of that row's inflated
 * view, and later clears those fields. The constructor does every lookup at once and keeps the
 * holder, so that unbind can null the same six fields; unbind can run only once per binding.
 */
package com.lannovia.milai.ui.mine.promotion.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.ViewHolder target;

  public VideoAdapter$ViewHolder_ViewBinding(VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing from source or the view
    // has another type, so a layout mismatch shows up as soon as the row is created.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.relativeCopy = Utils.findRequiredViewAsType(source, R.id.relative_delete, "field 'relativeCopy'", RelativeLayout.class);
    target.slidingButtonView = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'slidingButtonView'", SlidingButtonView.class);
  }

  @Override
  public void unbind() {
    VideoAdapter.ViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvVideoTitle = null;
    target.tvContent = null;
    target.layoutContent = null;
    target.relativeCopy = null;
    target.slidingButtonView = null;
  }
}
