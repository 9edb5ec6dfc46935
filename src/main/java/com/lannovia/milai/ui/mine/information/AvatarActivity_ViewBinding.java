/*
 * Connects AvatarActivity's ivHeader and its revise button. The button is not stored on the
 * activity, only in btnReviseView, so unbind can remove the debounced listener that calls
 * onViewClicked.
 */
package com.lannovia.milai.ui.mine.information;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class AvatarActivity_ViewBinding implements Unbinder {
  private AvatarActivity target;

  private View btnReviseView;

  public AvatarActivity_ViewBinding(AvatarActivity target) {
    // With no root view given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AvatarActivity_ViewBinding(final AvatarActivity target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    View view;
    // The button is only needed for its click, so no activity field is set from it.
    view = Utils.findRequiredView(source, R.id.btn_revise, "method 'onViewClicked'");
    btnReviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AvatarActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;

    btnReviseView.setOnClickListener(null);
    btnReviseView = null;
  }
}
