/*
 * Connects each view field of a KitViewHolder to its view inside an inflated row, and clears them
 * again. The constructor finds every view by id under the row root and casts it, failing if any id
 * is missing or has the wrong type. unbind drops the holder reference and nulls every field, and
 * it may be called only once per binding.
 */
package com.lannovia.milai.ui.mine.collection.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;
import com.zhy.view.flowlayout.FlowLayout;

public class KitAdapter$KitViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; null once unbind has run.
     */
    private KitAdapter.KitViewHolder target;

    public KitAdapter$KitViewHolder_ViewBinding(KitAdapter.KitViewHolder target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when a view is missing.
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        target.relativeDelete = Utils.findRequiredViewAsType(source, R.id.relative_delete, "field 'relativeDelete'", RelativeLayout.class);
        target.sliding = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'sliding'", SlidingButtonView.class);
        target.imageEarly = Utils.findRequiredViewAsType(source, R.id.image_early, "field 'imageEarly'", RoundImageView.class);
        target.tvCheastListTitle = Utils.findRequiredViewAsType(source, R.id.tv_cheastList_title, "field 'tvCheastListTitle'", TextView.class);
        target.flowCheatsList = Utils.findRequiredViewAsType(source, R.id.flow_cheatsList, "field 'flowCheatsList'", FlowLayout.class);
        target.tvCheatsListNum = Utils.findRequiredViewAsType(source, R.id.tv_cheatsList_num, "field 'tvCheatsListNum'", TextView.class);
        target.tvCheatsListPrice = Utils.findRequiredViewAsType(source, R.id.tv_cheatsList_price, "field 'tvCheatsListPrice'", TextView.class);
        target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", TextView.class);
        // The field named text is looked up under the id text_parenting, not under an id matching
        // its name.
        target.text = Utils.findRequiredViewAsType(source, R.id.text_parenting, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        KitAdapter.KitViewHolder target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is dropped before the fields are reset.
        this.target = null;

        target.layoutContent = null;
        target.relativeDelete = null;
        target.sliding = null;
        target.imageEarly = null;
        target.tvCheastListTitle = null;
        target.flowCheatsList = null;
        target.tvCheatsListNum = null;
        target.tvCheatsListPrice = null;
        target.free = null;
        target.text = null;
    }
}
