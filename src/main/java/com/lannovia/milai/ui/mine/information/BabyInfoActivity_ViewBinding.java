/*
 * Connects BabyInfoActivity's avatar, name, age, edit and complete-profile views. Both buttons
 * send debounced clicks to onViewClicked with the clicked view. unbind nulls the five fields and
 * removes both listeners.
 */
package com.lannovia.milai.ui.mine.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.CircleImageView;

public class BabyInfoActivity_ViewBinding implements Unbinder {
  private BabyInfoActivity target;

  private View btnEditView;

  private View btnPerfectView;

  public BabyInfoActivity_ViewBinding(BabyInfoActivity target) {
    // With no root view given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BabyInfoActivity_ViewBinding(final BabyInfoActivity target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    View view;
    // Found once as a plain View, then cast, so the same view both sets the field and takes the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Reuses the local variable for the second button; btnPerfectView keeps its own reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_perfect, "field 'btnPerfect' and method 'onViewClicked'");
    target.btnPerfect = Utils.castView(view, R.id.btn_perfect, "field 'btnPerfect'", TextView.class);
    btnPerfectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BabyInfoActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvAge = null;
    target.btnEdit = null;
    target.btnPerfect = null;

    // Removes the listeners that call target.onViewClicked, using the saved view references.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnPerfectView.setOnClickListener(null);
    btnPerfectView = null;
  }
}
