/*
 * Connects the activity to a layout with a title, phone and code inputs, and close, code and bind
 * buttons. All three buttons send their clicks to the one target.onViewClicked(View), passing the
 * clicked view, so the activity tells them apart by the view it receives. unbind nulls the six
 * fields, then detaches the three click listeners.
 */
package com.lannovia.milai.ui.mine.set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class ReplacePhoneTwoActivity_ViewBinding implements Unbinder {
  private ReplacePhoneTwoActivity target;

  /**
   * This field and the next two keep the clickable views reachable so unbind can remove their
   * listeners after the activity fields are cleared.
   */
  private View viewBtnClose;

  private View viewBtnCode;

  private View viewBtnBind;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * the required lookups throw.
   */
  public ReplacePhoneTwoActivity_ViewBinding(ReplacePhoneTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplacePhoneTwoActivity_ViewBinding(final ReplacePhoneTwoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // One lookup serves both the field and the listener. castView throws, naming btnClose, if the
    // view at R.id.btn_close is not an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single shared handler branch on which button was pressed.
        target.onViewClicked(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    viewBtnCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", TextView.class);
    viewBtnBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplacePhoneTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editPhone = null;
    target.btnClose = null;
    target.editCode = null;
    target.btnCode = null;
    target.btnBind = null;

    // Listeners capture target, so each is removed before its view reference is dropped, leaving
    // no path from the views back to the activity.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;
  }
}
