/*
 * Binds the title and five rating check boxes of a score row to the holder's fields by resource
 * id, and nulls them again on unbind. The constructor needs every id present with the declared
 * type. Clearing the stored target makes a repeated unbind throw.
 */
package com.lannovia.milai.ui.game.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class ScoreAdapter$ScoreViewHolder_ViewBinding implements Unbinder {
  private ScoreAdapter.ScoreViewHolder target;

  public ScoreAdapter$ScoreViewHolder_ViewBinding(ScoreAdapter.ScoreViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or has another view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.checkOne = Utils.findRequiredViewAsType(source, R.id.check_one, "field 'checkOne'", CheckBox.class);
    target.checkTwo = Utils.findRequiredViewAsType(source, R.id.check_two, "field 'checkTwo'", CheckBox.class);
    target.checkThree = Utils.findRequiredViewAsType(source, R.id.check_three, "field 'checkThree'", CheckBox.class);
    target.checkFour = Utils.findRequiredViewAsType(source, R.id.check_four, "field 'checkFour'", CheckBox.class);
    target.checkFive = Utils.findRequiredViewAsType(source, R.id.check_five, "field 'checkFive'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ScoreAdapter.ScoreViewHolder target = this.target;
    // The target is taken into a local before it is cleared, so this check is what catches a
    // second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.checkOne = null;
    target.checkTwo = null;
    target.checkThree = null;
    target.checkFour = null;
    target.checkFive = null;
  }
}
