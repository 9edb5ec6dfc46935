/*
 * Binds GradeActivity's six TextViews, three grade names and three content texts, from the source
 * view by id. unbind nulls them again so the activity no longer holds the views.
 */
package com.lannovia.milai.ui.mine.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class GradeActivity_ViewBinding implements Unbinder {
  private GradeActivity target;

  public GradeActivity_ViewBinding(GradeActivity target) {
    // The window's decor view is the search root, so the layout must already be inflated into the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public GradeActivity_ViewBinding(GradeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted field name
    // is used in that error.
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvMoon = Utils.findRequiredViewAsType(source, R.id.tv_moon, "field 'tvMoon'", TextView.class);
    target.tvSun = Utils.findRequiredViewAsType(source, R.id.tv_sun, "field 'tvSun'", TextView.class);
    target.tvStarContent = Utils.findRequiredViewAsType(source, R.id.tv_star_content, "field 'tvStarContent'", TextView.class);
    target.tvMoonContent = Utils.findRequiredViewAsType(source, R.id.tv_moon_content, "field 'tvMoonContent'", TextView.class);
    target.tvSunContent = Utils.findRequiredViewAsType(source, R.id.tv_sun_content, "field 'tvSunContent'", TextView.class);
  }

  @Override
  public void unbind() {
    GradeActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStar = null;
    target.tvMoon = null;
    target.tvSun = null;
    target.tvStarContent = null;
    target.tvMoonContent = null;
    target.tvSunContent = null;
  }
}
