/*
 * Binds MemberStatementActivity's single TextView from the source view by id, with the window's
 * decor view as the default root, and unbind nulls it. Calling unbind twice throws
 * IllegalStateException.
 */
package com.lannovia.milai.ui.mine.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class MemberStatementActivity_ViewBinding implements Unbinder {
  private MemberStatementActivity target;

  public MemberStatementActivity_ViewBinding(MemberStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberStatementActivity_ViewBinding(MemberStatementActivity target, View source) {
    this.target = target;

    // Throws if the layout has no TextView with the id textView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
