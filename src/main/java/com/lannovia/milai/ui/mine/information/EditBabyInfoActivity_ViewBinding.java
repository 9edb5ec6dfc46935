/*
 * Connects EditBabyInfoActivity's view fields to layout views by id. Taps on the header, sex, age,
 * height and weight views go to the activity's onViewClicked through ButterKnife's
 * DebouncingOnClickListener. The one-argument constructor binds against the activity window's
 * decor view. The binding keeps references to the five clickable views so that unbind can detach
 * their listeners and clear every field it set.
 */
package com.lannovia.milai.ui.mine.information;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.CircleImageView;

public class EditBabyInfoActivity_ViewBinding implements Unbinder {
  private EditBabyInfoActivity target;

  /**
   * These are kept only for unbind. The name and school fields take no clicks, so they get no
   * stored view.
   */
  private View btnHeaderView;
  private View btnSexView;
  private View btnAgeView;
  private View btnHeightView;
  private View btnWeightView;

  public EditBabyInfoActivity_ViewBinding(EditBabyInfoActivity target) {
    // The layout must already be set on the window, because findRequiredView fails when an id is
    // missing from the view tree.
    this(target, target.getWindow().getDecorView());
  }

  public EditBabyInfoActivity_ViewBinding(final EditBabyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the view is missing or, in castView,
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_header, "field 'btnHeader' and method 'onViewClicked'");
    target.btnHeader = Utils.castView(view, R.id.btn_header, "field 'btnHeader'", CircleImageView.class);
    btnHeaderView = view;
    // The debouncing listener drops a tap that comes right after one it has just handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name field only receives a typed view and gets no listener.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sex, "field 'btnSex' and method 'onViewClicked'");
    target.btnSex = Utils.castView(view, R.id.btn_sex, "field 'btnSex'", TextView.class);
    btnSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_age, "field 'btnAge' and method 'onViewClicked'");
    target.btnAge = Utils.castView(view, R.id.btn_age, "field 'btnAge'", TextView.class);
    btnAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_height, "field 'btnHeight' and method 'onViewClicked'");
    target.btnHeight = Utils.castView(view, R.id.btn_height, "field 'btnHeight'", TextView.class);
    btnHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weight, "field 'btnWeight' and method 'onViewClicked'");
    target.btnWeight = Utils.castView(view, R.id.btn_weight, "field 'btnWeight'", TextView.class);
    btnWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSchool = Utils.findRequiredViewAsType(source, R.id.edit_school, "field 'editSchool'", EditText.class);
  }

  @Override
  public void unbind() {
    EditBabyInfoActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHeader = null;
    target.editName = null;
    target.btnSex = null;
    target.btnAge = null;
    target.btnHeight = null;
    target.btnWeight = null;
    target.editSchool = null;

    // Each listener captures target, so removing them stops the views from holding on to the
    // activity after unbind.
    btnHeaderView.setOnClickListener(null);
    btnHeaderView = null;
    btnSexView.setOnClickListener(null);
    btnSexView = null;
    btnAgeView.setOnClickListener(null);
    btnAgeView = null;
    btnHeightView.setOnClickListener(null);
    btnHeightView = null;
    btnWeightView.setOnClickListener(null);
    btnWeightView = null;
  }
}
