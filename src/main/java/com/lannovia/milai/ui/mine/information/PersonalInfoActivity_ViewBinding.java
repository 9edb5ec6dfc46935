/*
 * Connects PersonalInfoActivity's view fields to layout views by id. Taps on the header, identity
 * and certification views go to onViewClicked through ButterKnife's DebouncingOnClickListener. The
 * binding keeps references to those three views so that unbind can detach their listeners and
 * clear every field it set.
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

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * These are stored only for unbind. The name and phone fields take no clicks, so they get no
   * stored view.
   */
  private View btnHeaderView;
  private View btnIdentityView;
  private View btnCertificationView;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // The layout must already be on the window, because findRequiredView fails when an id is
    // missing.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_header, "field 'btnHeader' and method 'onViewClicked'");
    target.btnHeader = Utils.castView(view, R.id.btn_header, "field 'btnHeader'", CircleImageView.class);
    btnHeaderView = view;
    // The debouncing listener drops a tap that comes right after one it has just handled, so a
    // fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_identity, "field 'btnIdentity' and method 'onViewClicked'");
    target.btnIdentity = Utils.castView(view, R.id.btn_identity, "field 'btnIdentity'", TextView.class);
    btnIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_certification, "field 'btnCertification' and method 'onViewClicked'");
    target.btnCertification = Utils.castView(view, R.id.btn_certification, "field 'btnCertification'", TextView.class);
    btnCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHeader = null;
    target.editName = null;
    target.btnIdentity = null;
    target.tvPhone = null;
    target.btnCertification = null;

    // Each listener captures target, so clearing them stops the views from keeping the activity
    // alive after unbind.
    btnHeaderView.setOnClickListener(null);
    btnHeaderView = null;
    btnIdentityView.setOnClickListener(null);
    btnIdentityView = null;
    btnCertificationView.setOnClickListener(null);
    btnCertificationView = null;
  }
}
