/*
 * Attaches a TopicAdapter.ViewHolder to its row by finding each view by id in source and assigning
 * it to the matching holder field, casting to TextView, RoundImageView or RelativeLayout as
 * declared. unbind then nulls all seven fields. The target reference is set to null before the
 * fields are cleared, so it marks the binding as spent, and a repeated unbind throws
 * IllegalStateException.
 */
package com.lannovia.milai.ui.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;

public class TopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicAdapter.ViewHolder target;

  @UiThread
  public TopicAdapter$ViewHolder_ViewBinding(TopicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_topic_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_topic_price, "field 'tvPrice'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_topic_tag, "field 'tvTag'", TextView.class);
    target.imageTopic = Utils.findRequiredViewAsType(source, R.id.image_topic, "field 'imageTopic'", RoundImageView.class);
    target.tvTopicUnit = Utils.findRequiredViewAsType(source, R.id.tv_topic_unit, "field 'tvTopicUnit'", TextView.class);
    // The holder field relativeLayout is bound to rlv_topics. TopicAdapter resizes this view, and
    // the cast requires it to be a RelativeLayout.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rlv_topics, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvTag = null;
    target.imageTopic = null;
    target.tvTopicUnit = null;
    target.relativeLayout = null;
  }
}
