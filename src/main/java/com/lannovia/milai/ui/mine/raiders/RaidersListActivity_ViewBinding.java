/*
 * Connects RaidersListActivity to its layout. The constructor looks up the release button, the
 * title and the list, stores them in the activity's fields, and routes clicks on the release
 * button and the back image to onViewClicked. Each of these views must exist in the source
 * hierarchy, or the lookup throws. unbind reverses this by nulling the fields and detaching both
 * click listeners, and it may run only once.
 */
package com.lannovia.milai.ui.mine.raiders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RaidersListActivity_ViewBinding implements Unbinder {
  private RaidersListActivity target;

  /**
   * Kept so unbind can remove the listeners from these views.
   */
  private View releaseView;
  private View backImgView;

  @UiThread
  public RaidersListActivity_ViewBinding(RaidersListActivity target) {
    // Without an explicit source, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RaidersListActivity_ViewBinding(final RaidersListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", TextView.class);
    releaseView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not open the release screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerRaiders = Utils.findRequiredViewAsType(source, R.id.recycler_raiders, "field 'recyclerRaiders'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RaidersListActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRelease = null;
    target.tvTitle = null;
    target.recyclerRaiders = null;

    releaseView.setOnClickListener(null);
    releaseView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
