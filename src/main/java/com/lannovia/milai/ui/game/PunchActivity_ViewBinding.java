/*
 * Binds PunchActivity's card view fields from the layout and wires the share button to
 * onViewClicked. All bindings are made in the two-argument constructor. unbind nulls every field,
 * removes the click listener and makes the binding unusable afterwards.
 */
package com.lannovia.milai.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;

public class PunchActivity_ViewBinding implements Unbinder {
  private PunchActivity target;

  /**
   * The share button is kept only here, not on the activity, so unbind can detach its listener.
   */
  private View btnShareView;

  public PunchActivity_ViewBinding(PunchActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PunchActivity_ViewBinding(final PunchActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type, so a
    // layout mismatch fails at bind time, not later.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.relativeContent = Utils.findRequiredViewAsType(source, R.id.relative_content, "field 'relativeContent'", RelativeLayout.class);
    btnShareView = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a rapid second tap, so a double tap does not run
    // onViewClicked twice.
    btnShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PunchActivity target = this.target;
    // Calling unbind twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.tvYear = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvSlogan = null;
    target.ivCode = null;
    target.relativeContent = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // activity through its listener.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
