/*
 * Fills a LabelAdapter row holder's title, flow layout, collapse check box and selection text from
 * its item view, and nulls those fields on unbind; LabelViewHolder's constructor triggers it
 * through ButterKnife.bind.
 */
package com.lannovia.milai.ui.login.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.zhy.view.flowlayout.FlowLayout;

public class LabelAdapter$LabelViewHolder_ViewBinding implements Unbinder {
  private LabelAdapter.LabelViewHolder target;

  public LabelAdapter$LabelViewHolder_ViewBinding(LabelAdapter.LabelViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the item view lacks the id or the view has another type, so a layout
    // change fails as soon as a holder is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flowLabel = Utils.findRequiredViewAsType(source, R.id.flow_label, "field 'flowLabel'", FlowLayout.class);
    target.checkUp = Utils.findRequiredViewAsType(source, R.id.check_up, "field 'checkUp'", CheckBox.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelAdapter.LabelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.flowLabel = null;
    target.checkUp = null;
    target.tvSelect = null;
  }
}
