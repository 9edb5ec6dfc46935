/*
 * Connects RealNameActivity to its layout by looking up the real-name and number EditText views by
 * id under the source view and storing them in the activity's fields. unbind releases them again.
 * The one-argument constructor searches the activity's window decor view, so the content must
 * already be set.
 */
package com.lannovia.milai.ui.mine.information;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(RealNameActivity target, View source) {
    this.target = target;

    target.editRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'editRealName'", EditText.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // target is nulled just below, so a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRealName = null;
    target.editNumber = null;
  }
}
