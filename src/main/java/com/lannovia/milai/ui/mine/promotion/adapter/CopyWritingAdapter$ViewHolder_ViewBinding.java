/*
 * Fills the four view fields of a copywriting row holder from an inflated item view and nulls them
 * on unbind. ButterKnife.bind in CopyWritingAdapter.ViewHolder finds this class through the
 * holder's class name.
 */
package com.lannovia.milai.ui.mine.promotion.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;

public class CopyWritingAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The live holder, or null after unbind. A second unbind therefore throws
     * IllegalStateException.
     */
    private CopyWritingAdapter.ViewHolder target;

    public CopyWritingAdapter$ViewHolder_ViewBinding(CopyWritingAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent from the item view or
        // the view found has a different type.
        target.relativeCopy = Utils.findRequiredViewAsType(source, R.id.relative_delete, "field 'relativeCopy'", RelativeLayout.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        target.slidingButtonView = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'slidingButtonView'", SlidingButtonView.class);
    }

    @Override
    public void unbind() {
        CopyWritingAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeCopy = null;
        target.tvCopy = null;
        target.layoutContent = null;
        target.slidingButtonView = null;
    }
}
