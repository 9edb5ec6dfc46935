/*
 * Connects PromotionActivity's tab bar and fragment container fields to views from its layout, and
 * sets them back to null on unbind; a second unbind throws IllegalStateException.
 */
package com.lannovia.milai.ui.mine.promotion;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  public PromotionActivity_ViewBinding(PromotionActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionActivity_ViewBinding(PromotionActivity target, View source) {
    this.target = target;

    target.tabPromotion = Utils.findRequiredViewAsType(source, R.id.tab_promotion, "field 'tabPromotion'", TabLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fram_promotion, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabPromotion = null;
    target.frameLayout = null;
  }
}
