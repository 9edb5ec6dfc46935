/*
 * Wires SetBabyInfoActivity's views from the layout and routes clicks on five of them to its
 * onViewClicked, which tells them apart by view id. The two check boxes and the month button are
 * also stored in the activity's fields, while the plain boy and girl buttons only get listeners.
 * References to all five views are kept here so unbind can remove their listeners and drop the
 * activity's fields.
 */
package com.lannovia.milai.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class SetBabyInfoActivity_ViewBinding implements Unbinder {
  private SetBabyInfoActivity target;

  private View checkBoyView;
  private View checkGirlView;
  private View btnChoiceView;
  private View btnBoyView;
  private View btnGirlView;

  public SetBabyInfoActivity_ViewBinding(SetBabyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetBabyInfoActivity_ViewBinding(final SetBabyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with the quoted description if the layout lacks this id, so a renamed id
    // fails at bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.check_boy, "field 'checkBoy' and method 'onViewClicked'");
    target.checkBoy = Utils.castView(view, R.id.check_boy, "field 'checkBoy'", CheckBox.class);
    checkBoyView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession after one it has just
    // handled, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_girl, "field 'checkGirl' and method 'onViewClicked'");
    target.checkGirl = Utils.castView(view, R.id.check_girl, "field 'checkGirl'", CheckBox.class);
    checkGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choice, "field 'btnChoice' and method 'onViewClicked'");
    target.btnChoice = Utils.castView(view, R.id.btn_choice, "field 'btnChoice'", TextView.class);
    btnChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_boy, "method 'onViewClicked'");
    btnBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_girl, "method 'onViewClicked'");
    btnGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetBabyInfoActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoy = null;
    target.checkGirl = null;
    target.btnChoice = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captures as target.
    checkBoyView.setOnClickListener(null);
    checkBoyView = null;
    checkGirlView.setOnClickListener(null);
    checkGirlView = null;
    btnChoiceView.setOnClickListener(null);
    btnChoiceView = null;
    btnBoyView.setOnClickListener(null);
    btnBoyView = null;
    btnGirlView.setOnClickListener(null);
    btnGirlView = null;
  }
}
