/*
 * Binds PositioningActivity's views and clicks. The constructor looks up eight fields in the root
 * view and attaches click listeners that call onViewClicked for the address, search, refresh and
 * intent buttons. The address button is both a field and a click source, so one looked-up view
 * serves both. unbind nulls every field, detaches the four listeners and may run once.
 */
package com.lannovia.milai.ui.area;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lannovia.milai.R;

public class PositioningActivity_ViewBinding implements Unbinder {
  private PositioningActivity target;

  /**
   * Each of these fields keeps a clicked view so that unbind can remove its listener later.
   */
  private View view2131230816;

  private View view2131230867;

  private View view2131230862;

  private View view2131230844;

  public PositioningActivity_ViewBinding(PositioningActivity target) {
    // Looks up views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PositioningActivity_ViewBinding(final PositioningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", TextView.class);
    view2131230816 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.relativeAddress = Utils.findRequiredViewAsType(source, R.id.relative_address, "field 'relativeAddress'", RelativeLayout.class);
    // empty is bound as a plain View because the activity only toggles its visibility.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.iconEmpty = Utils.findRequiredViewAsType(source, R.id.icon_empty, "field 'iconEmpty'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Refresh shows a dialog and restarts location in onViewClicked, and the debounce keeps
    // repeated taps from stacking restarts.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_intent, "method 'onViewClicked'");
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PositioningActivity target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddress = null;
    target.editSearch = null;
    target.tvAddress = null;
    target.relativeAddress = null;
    target.empty = null;
    target.iconEmpty = null;
    target.tvTitle = null;
    target.mapView = null;

    // The listeners are detached so the buttons no longer reference the activity after unbinding.
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
  }
}
