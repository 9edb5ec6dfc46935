/*
 * Connects GameFragment to its layout through ButterKnife. The constructor looks up five required
 * views under source and assigns them to the fragment's fields. It also attaches debouncing click
 * listeners to the level, news and punch buttons, all calling onViewClicked. The button views are
 * kept in fields so unbind can detach those listeners; unbind also clears the fragment's fields
 * and may run only once.
 */
package com.lannovia.milai.ui.game;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.CircleImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  /**
   * The btn_level view, kept so unbind can remove its listener.
   */
  private View view2131230846;

  /**
   * The btn_news view, kept for the same reason.
   */
  private View view2131230851;

  /**
   * The btn_punch view, kept for the same reason.
   */
  private View view2131230861;

  public GameFragment_ViewBinding(final GameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewRemind = Utils.findRequiredView(source, R.id.view_remind, "field 'viewRemind'");
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.recyclerGame = Utils.findRequiredViewAsType(source, R.id.recycler_game, "field 'recyclerGame'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_level, "method 'onViewClicked'");
    view2131230846 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_news, "method 'onViewClicked'");
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_punch, "method 'onViewClicked'");
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GameFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvTitle = null;
    target.viewRemind = null;
    target.tvDay = null;
    target.recyclerGame = null;

    // Removing each listener drops the button's reference to the fragment.
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
  }
}
