/*
 * Connects the icon, title and content views of a top function row to the holder's fields, and
 * clears them on unbind. ButterKnife.bind in the holder finds this class by the holder's binary
 * name.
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

public class FunctionTopAdapter$FunctionTopViewHolder_ViewBinding implements Unbinder {
  private FunctionTopAdapter.FunctionTopViewHolder target;

  @UiThread
  public FunctionTopAdapter$FunctionTopViewHolder_ViewBinding(FunctionTopAdapter.FunctionTopViewHolder target,
      View source) {
    this.target = target;

    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // All three lookups throw if item_function_top lacks the id or holds a view of another type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionTopAdapter.FunctionTopViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
