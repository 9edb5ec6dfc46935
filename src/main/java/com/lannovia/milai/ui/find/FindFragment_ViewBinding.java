/*
 * Binds FindFragment to its layout for ButterKnife. The constructor looks up each view by id,
 * stores it in the fragment's fields, and gives the three buttons click listeners that forward to
 * onViewClicked. DebouncingOnClickListener ignores rapid repeat taps. unbind undoes this by
 * nulling the fields and detaching the listeners, and a second call throws because target is
 * already null.
 */
package com.lannovia.milai.ui.find;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.mlayout.ZTabLayout;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners.
   */
  private View view2131230816;

  private View view2131230867;

  private View view2131230851;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", TextView.class);
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewRemind = Utils.findRequiredView(source, R.id.view_remind, "field 'viewRemind'");
    target.bgHome = Utils.findRequiredViewAsType(source, R.id.bg_home, "field 'bgHome'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tabFind = Utils.findRequiredViewAsType(source, R.id.tab_find, "field 'tabFind'", ZTabLayout.class);
    target.vpFind = Utils.findRequiredViewAsType(source, R.id.vp_find, "field 'vpFind'", ViewPager.class);
    target.relativeTitle = Utils.findRequiredViewAsType(source, R.id.relative_title, "field 'relativeTitle'", RelativeLayout.class);
    // FindFragment has no field for btn_search or btn_news, so these views are looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_news, "method 'onViewClicked'");
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above rejects any later call.
    this.target = null;

    target.btnAddress = null;
    target.viewRemind = null;
    target.bgHome = null;
    target.line = null;
    target.tabFind = null;
    target.vpFind = null;
    target.relativeTitle = null;

    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
  }
}
