/*
 * Binds the title, status, time and label-flow views of a game-record row to the holder's fields
 * by resource id, and nulls them again on unbind. A second unbind throws, because the stored
 * target is cleared the first time.
 */
package com.lannovia.milai.ui.game.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.zhy.view.flowlayout.FlowLayout;

public class GameRecordAdapter$GameRecordViewHolder_ViewBinding implements Unbinder {
  private GameRecordAdapter.GameRecordViewHolder target;

  public GameRecordAdapter$GameRecordViewHolder_ViewBinding(GameRecordAdapter.GameRecordViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The label container is fetched as a FlowLayout, so the row layout must use that type for
    // this id, or the lookup throws.
    target.flowLabel = Utils.findRequiredViewAsType(source, R.id.flow_label, "field 'flowLabel'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    GameRecordAdapter.GameRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.flowLabel = null;
  }
}
