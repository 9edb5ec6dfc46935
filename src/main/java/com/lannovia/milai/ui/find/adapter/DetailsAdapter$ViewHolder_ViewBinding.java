/*
 * Binds the views of one row layout to the fields of DetailsAdapter.ViewHolder, and clears those
 * fields again. The constructor looks up each field's view by resource id under the given source
 * view and casts it to the field's declared type. unbind() sets the same fields back to null and
 * drops the target reference. The binding is single-use: the holder's fields are only usable once
 * the constructor has run, and unbind() may run only once.
 */
package com.lannovia.milai.ui.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.CircleImageView;

/**
 * Unbinder kept for one holder, which it holds until unbind() clears it.
 */
public class DetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind(), and that null is how a second unbind is
   * detected.
   */
  private DetailsAdapter.ViewHolder target;

  @UiThread
  public DetailsAdapter$ViewHolder_ViewBinding(DetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils.findRequiredViewAsType throws, naming the
    // quoted field, when the id is absent under source or the view is of another class. So the
    // inflated layout must contain every id listed here, with a matching view type.
    target.jcVideo = Utils.findRequiredViewAsType(source, R.id.jcVideo, "field 'jcVideo'", JzvdStd.class);
    target.imageDetailsText = Utils.findRequiredViewAsType(source, R.id.image_detailsText, "field 'imageDetailsText'", CircleImageView.class);
    target.rtlText = Utils.findRequiredViewAsType(source, R.id.rtl_text, "field 'rtlText'", RelativeLayout.class);
    target.imageDetailsVoice = Utils.findRequiredViewAsType(source, R.id.image_detailsVoice, "field 'imageDetailsVoice'", ImageView.class);
    target.imagePlay = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'imagePlay'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    target.rtlVoicePlay = Utils.findRequiredViewAsType(source, R.id.rtl_voicePlay, "field 'rtlVoicePlay'", RelativeLayout.class);
    target.imageStop = Utils.findRequiredViewAsType(source, R.id.image_stop, "field 'imageStop'", ImageView.class);
    target.tvDetailsText = Utils.findRequiredViewAsType(source, R.id.tv_detailsText, "field 'tvDetailsText'", TextView.class);
    // Here the field name and the id differ: the view with id seekbar is stored in musicSeekBar.
    target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'musicSeekBar'", SeekBar.class);
    target.tvVoiceLength = Utils.findRequiredViewAsType(source, R.id.tv_voiceLength, "field 'tvVoiceLength'", TextView.class);
    target.image_dot = Utils.findRequiredViewAsType(source, R.id.image_dot, "field 'image_dot'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.image_rich_text = Utils.findRequiredViewAsType(source, R.id.image_rich_text, "field 'image_rich_text'", ImageView.class);
    target.tv_rich_text = Utils.findRequiredViewAsType(source, R.id.tv_rich_text, "field 'tv_rich_text'", TextView.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    target.linearSeek = Utils.findRequiredViewAsType(source, R.id.linear_seek, "field 'linearSeek'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linear_non_member = Utils.findRequiredViewAsType(source, R.id.linear_non_member, "field 'linear_non_member'", LinearLayout.class);
    target.member = Utils.findRequiredViewAsType(source, R.id.member, "field 'member'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets the field be nulled before the views are cleared, so a
    // repeated call finds null and throws instead of clearing twice.
    DetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the holder no longer references this row's views.
    target.jcVideo = null;
    target.imageDetailsText = null;
    target.rtlText = null;
    target.imageDetailsVoice = null;
    target.imagePlay = null;
    target.rl = null;
    target.rtlVoicePlay = null;
    target.imageStop = null;
    target.tvDetailsText = null;
    target.musicSeekBar = null;
    target.tvVoiceLength = null;
    target.image_dot = null;
    target.rlVideo = null;
    target.image_rich_text = null;
    target.tv_rich_text = null;
    target.rl4 = null;
    target.linearSeek = null;
    target.tvTime = null;
    target.linear_non_member = null;
    target.member = null;
  }
}
