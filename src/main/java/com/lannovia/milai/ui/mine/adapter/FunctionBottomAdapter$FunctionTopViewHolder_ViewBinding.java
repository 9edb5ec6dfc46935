/*
 * Connects the icon and title views of a bottom function row to the holder's fields, and clears
 * them again on unbind. The lookups throw if the row lacks either id or a view has the wrong type.
 */
package com.lannovia.milai.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class FunctionBottomAdapter$FunctionTopViewHolder_ViewBinding implements Unbinder {
  private FunctionBottomAdapter.FunctionTopViewHolder target;

  @UiThread
  public FunctionBottomAdapter$FunctionTopViewHolder_ViewBinding(FunctionBottomAdapter.FunctionTopViewHolder target,
      View source) {
    this.target = target;

    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionBottomAdapter.FunctionTopViewHolder target = this.target;
    // Clearing target first makes a second unbind throw, and the fields are then nulled so the
    // holder stops pointing at the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
  }
}
